/*
 * Supplies the IScanConfigurationRepository for scan configuration entities by delegating to the
 * ScanModule it is built with.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.domain.IScanConfigurationRepository;
import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity;

public final class ScanModule_ProvidesScanConfigurationRepositoryFactory implements Factory<IScanConfigurationRepository<IScanConfigurationEntity>> {
  private final ScanModule module;

  public ScanModule_ProvidesScanConfigurationRepositoryFactory(ScanModule module) {
    this.module = module;
  }

  public static ScanModule_ProvidesScanConfigurationRepositoryFactory create(ScanModule module) {
    return new ScanModule_ProvidesScanConfigurationRepositoryFactory(module);
  }

  /**
   * Usable without a factory instance. A null repository from the module becomes a
   * NullPointerException at this point instead of reaching its users.
   */
  public static IScanConfigurationRepository<IScanConfigurationEntity> providesScanConfigurationRepository(
      ScanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesScanConfigurationRepository());
  }

  @Override
  public IScanConfigurationRepository<IScanConfigurationEntity> get() {
    // Delegates on every call and keeps no result of its own.
    return providesScanConfigurationRepository(module);
  }
}
