/*
 * Supplies the IScanConfigurationRepository typed to IScanConfigurationEntity. get() fetches the
 * IDocumentScanDependenciesProvider and hands it to the core module's static INSTANCE. The module
 * is a singleton object, so this factory holds only the one dependency provider. It shares that
 * input with the scan mapper and navigator factories.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.di.IDocumentScanDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.domain.IScanConfigurationRepository;
import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureCoreModule;

public final class IdDocumentCaptureCoreModule_ProvidesScanConfigurationRepositoryFactory implements Factory<IScanConfigurationRepository<IScanConfigurationEntity>> {
  private final Provider<IDocumentScanDependenciesProvider> providerProvider;

  public IdDocumentCaptureCoreModule_ProvidesScanConfigurationRepositoryFactory(
      Provider<IDocumentScanDependenciesProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static IdDocumentCaptureCoreModule_ProvidesScanConfigurationRepositoryFactory create(
      Provider<IDocumentScanDependenciesProvider> providerProvider) {
    return new IdDocumentCaptureCoreModule_ProvidesScanConfigurationRepositoryFactory(providerProvider);
  }

  public static IScanConfigurationRepository<IScanConfigurationEntity> providesScanConfigurationRepository(
      IDocumentScanDependenciesProvider provider) {
    // A null repository from the module causes a NullPointerException here, so consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(IdDocumentCaptureCoreModule.INSTANCE.providesScanConfigurationRepository(provider));
  }

  @Override
  public IScanConfigurationRepository<IScanConfigurationEntity> get() {
    // Nothing is cached, so every call resolves the dependency provider and runs the module method
    // again.
    return providesScanConfigurationRepository(providerProvider.get());
  }
}
