/*
 * Supplies ScanErrorToEntityMapper objects, which need no dependencies. create() shares one lazily
 * created factory, and every get() or newInstance() call returns a newly constructed mapper.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanErrorToEntityMapper;

import dagger.internal.Factory;

public final class ScanErrorToEntityMapper_Factory implements Factory<ScanErrorToEntityMapper> {
  @Override
  public ScanErrorToEntityMapper get() {
    return newInstance();
  }

  public static ScanErrorToEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanErrorToEntityMapper newInstance() {
    return new ScanErrorToEntityMapper();
  }

  private static final class InstanceHolder {
    private static final ScanErrorToEntityMapper_Factory INSTANCE = new ScanErrorToEntityMapper_Factory();
  }
}
