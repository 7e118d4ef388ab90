/*
 * Provides the IScanNavigatorProvider typed to IScanConfigurationViewData by asking the ScanModule
 * held in its single field.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.view.navigation.IScanNavigatorProvider;
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData;

public final class ScanModule_ProvidesScanNavigatorProviderFactory implements Factory<IScanNavigatorProvider<IScanConfigurationViewData>> {
  private final ScanModule module;

  public ScanModule_ProvidesScanNavigatorProviderFactory(ScanModule module) {
    this.module = module;
  }

  public static ScanModule_ProvidesScanNavigatorProviderFactory create(ScanModule module) {
    return new ScanModule_ProvidesScanNavigatorProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module's method yields null, so
   * a navigator provider obtained here is never null.
   */
  public static IScanNavigatorProvider<IScanConfigurationViewData> providesScanNavigatorProvider(
      ScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesScanNavigatorProvider());
  }

  @Override
  public IScanNavigatorProvider<IScanConfigurationViewData> get() {
    // Goes back to the module each time rather than storing the first result.
    return providesScanNavigatorProvider(module);
  }
}
