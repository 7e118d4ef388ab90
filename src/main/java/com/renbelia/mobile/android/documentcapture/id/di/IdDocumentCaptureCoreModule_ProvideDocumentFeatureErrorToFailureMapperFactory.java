/*
 * Supplies the Mapper from Throwable to YdsFailure. It takes an
 * IDocumentSelectionDependenciesProvider from its provider and passes it to the core module. The
 * module is reached through its static INSTANCE, so no module object is passed in or stored, and
 * the single dependency provider is the only state this factory holds.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.di.IDocumentSelectionDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentCaptureCoreModule;
import com.renbelia.mobile.android.yotidocs.common.Mapper;
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure;

public final class IdDocumentCaptureCoreModule_ProvideDocumentFeatureErrorToFailureMapperFactory implements Factory<Mapper<Throwable, YdsFailure>> {
  private final Provider<IDocumentSelectionDependenciesProvider> providerProvider;

  public IdDocumentCaptureCoreModule_ProvideDocumentFeatureErrorToFailureMapperFactory(
      Provider<IDocumentSelectionDependenciesProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static IdDocumentCaptureCoreModule_ProvideDocumentFeatureErrorToFailureMapperFactory create(
      Provider<IDocumentSelectionDependenciesProvider> providerProvider) {
    return new IdDocumentCaptureCoreModule_ProvideDocumentFeatureErrorToFailureMapperFactory(providerProvider);
  }

  public static Mapper<Throwable, YdsFailure> provideDocumentFeatureErrorToFailureMapper(
      IDocumentSelectionDependenciesProvider provider) {
    // A null mapper from the module triggers a NullPointerException here, instead of surfacing
    // later when an error is first mapped.
    return Preconditions.checkNotNullFromProvides(IdDocumentCaptureCoreModule.INSTANCE.provideDocumentFeatureErrorToFailureMapper(provider));
  }

  @Override
  public Mapper<Throwable, YdsFailure> get() {
    // The dependency provider is consulted on every call and the module method runs again each
    // time, so nothing is cached at this level.
    return provideDocumentFeatureErrorToFailureMapper(providerProvider.get());
  }
}
