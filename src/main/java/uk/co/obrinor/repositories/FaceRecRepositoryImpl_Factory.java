/*
 * Dagger factory for FaceRecRepositoryImpl that holds one provider for API and one for
 * StoredLocalValues.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

public final class FaceRecRepositoryImpl_Factory implements Factory {
  private final Provider obrinorApiServiceProvider;

  private final Provider storedLocalValuesProvider;

  public FaceRecRepositoryImpl_Factory(Provider obrinorApiServiceProvider,
      Provider storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public FaceRecRepositoryImpl get() {
    // Each call pulls a fresh value from both providers, casts them from the raw Provider type and
    // passes them in constructor order, API first. A provider that yields the wrong type makes the
    // cast throw ClassCastException.
    return newInstance((API) obrinorApiServiceProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get());
  }

  public static FaceRecRepositoryImpl_Factory create(Provider obrinorApiServiceProvider,
      Provider storedLocalValuesProvider) {
    return new FaceRecRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static FaceRecRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues localRepository) {
    return new FaceRecRepositoryImpl(obrinorApiService, localRepository);
  }
}
