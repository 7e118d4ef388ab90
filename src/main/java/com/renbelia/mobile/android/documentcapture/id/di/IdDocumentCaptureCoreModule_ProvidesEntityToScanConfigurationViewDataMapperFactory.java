/*
 * Supplies the Mapper that turns an IScanConfigurationEntity into IScanConfigurationViewData. It
 * takes the IDocumentScanDependenciesProvider from its provider and calls the core module's static
 * INSTANCE, so no module object is stored. The input type matches the entity type of the
 * scan-configuration repository binding, and the output type matches the view-data type of the
 * scan navigator binding.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.di.IDocumentScanDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureCoreModule;
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData;
import com.renbelia.mobile.android.yotidocs.common.Mapper;

public final class IdDocumentCaptureCoreModule_ProvidesEntityToScanConfigurationViewDataMapperFactory implements Factory<Mapper<IScanConfigurationEntity, IScanConfigurationViewData>> {
  private final Provider<IDocumentScanDependenciesProvider> providerProvider;

  public IdDocumentCaptureCoreModule_ProvidesEntityToScanConfigurationViewDataMapperFactory(
      Provider<IDocumentScanDependenciesProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static IdDocumentCaptureCoreModule_ProvidesEntityToScanConfigurationViewDataMapperFactory create(
      Provider<IDocumentScanDependenciesProvider> providerProvider) {
    return new IdDocumentCaptureCoreModule_ProvidesEntityToScanConfigurationViewDataMapperFactory(providerProvider);
  }

  public static Mapper<IScanConfigurationEntity, IScanConfigurationViewData> providesEntityToScanConfigurationViewDataMapper(
      IDocumentScanDependenciesProvider provider) {
    // checkNotNullFromProvides turns a null mapper from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(IdDocumentCaptureCoreModule.INSTANCE.providesEntityToScanConfigurationViewDataMapper(provider));
  }

  @Override
  public Mapper<IScanConfigurationEntity, IScanConfigurationViewData> get() {
    // Each call re-reads the dependency provider and asks the module for a mapper again. Any reuse
    // of a single mapper instance has to come from how the module or its caller is bound.
    return providesEntityToScanConfigurationViewDataMapper(providerProvider.get());
  }
}
