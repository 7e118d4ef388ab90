/*
 * Supplies ScanFragmentDependencies objects, which take no constructor arguments. The factory
 * itself is a single lazily created instance returned by create(), but get() builds a separate
 * ScanFragmentDependencies object on each call.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan;

import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanFragmentDependencies;

import dagger.internal.Factory;

public final class ScanFragmentFactoryWrapper_Factory implements Factory<ScanFragmentDependencies> {
  @Override
  public ScanFragmentDependencies get() {
    return newInstance();
  }

  public static ScanFragmentFactoryWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanFragmentDependencies newInstance() {
    return new ScanFragmentDependencies();
  }

  private static final class InstanceHolder {
    private static final ScanFragmentFactoryWrapper_Factory INSTANCE = new ScanFragmentFactoryWrapper_Factory();
  }
}
