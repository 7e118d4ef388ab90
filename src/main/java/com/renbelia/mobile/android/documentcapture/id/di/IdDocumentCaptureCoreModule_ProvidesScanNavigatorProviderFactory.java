/*
 * Supplies the IScanNavigatorProvider typed to IScanConfigurationViewData. That is the same
 * view-data type produced by the entity-to-view-data mapper binding. get() resolves the
 * IDocumentScanDependenciesProvider and passes it to the core module's static INSTANCE, so no
 * module reference is stored.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.di.IDocumentScanDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureCoreModule;
import com.renbelia.mobile.android.documentcapture.view.navigation.IScanNavigatorProvider;
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData;

public final class IdDocumentCaptureCoreModule_ProvidesScanNavigatorProviderFactory implements Factory<IScanNavigatorProvider<IScanConfigurationViewData>> {
  private final Provider<IDocumentScanDependenciesProvider> providerProvider;

  public IdDocumentCaptureCoreModule_ProvidesScanNavigatorProviderFactory(
      Provider<IDocumentScanDependenciesProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static IdDocumentCaptureCoreModule_ProvidesScanNavigatorProviderFactory create(
      Provider<IDocumentScanDependenciesProvider> providerProvider) {
    return new IdDocumentCaptureCoreModule_ProvidesScanNavigatorProviderFactory(providerProvider);
  }

  public static IScanNavigatorProvider<IScanConfigurationViewData> providesScanNavigatorProvider(
      IDocumentScanDependenciesProvider provider) {
    // The module's result must be non-null; checkNotNullFromProvides throws a NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(IdDocumentCaptureCoreModule.INSTANCE.providesScanNavigatorProvider(provider));
  }

  @Override
  public IScanNavigatorProvider<IScanConfigurationViewData> get() {
    // Each call repeats the provider lookup and the module call, because this factory keeps no
    // result of its own.
    return providesScanNavigatorProvider(providerProvider.get());
  }
}
