/*
 * Hands out ScanErrorToSessionStatusTypeMapper objects, which take no arguments. create() returns
 * the single factory held in the holder class, and get() delegates to newInstance, so every
 * request yields a new mapper.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanErrorToSessionStatusTypeMapper;

import dagger.internal.Factory;

public final class ScanErrorToSessionStatusTypeMapper_Factory implements Factory<ScanErrorToSessionStatusTypeMapper> {
  @Override
  public ScanErrorToSessionStatusTypeMapper get() {
    return newInstance();
  }

  public static ScanErrorToSessionStatusTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanErrorToSessionStatusTypeMapper newInstance() {
    return new ScanErrorToSessionStatusTypeMapper();
  }

  /**
   * JVM class initialisation creates INSTANCE once, on first use.
   */
  private static final class InstanceHolder {
    private static final ScanErrorToSessionStatusTypeMapper_Factory INSTANCE = new ScanErrorToSessionStatusTypeMapper_Factory();
  }
}
