/*
 * Builds QuickstartRepositoryImpl objects for Dagger from a provider of the API service and a
 * provider of StoredLocalValues. get() reads both providers, casts the raw values to API and
 * StoredLocalValues and passes them to newInstance, so each call makes a new repository.
 */
package uk.co.obrinor.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickstartRepositoryImpl_Factory implements Factory<QuickstartRepositoryImpl> {
  private final Provider obrinorApiServiceProvider;

  private final Provider storedLocalValuesProvider;

  public QuickstartRepositoryImpl_Factory(Provider obrinorApiServiceProvider,
      Provider storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public QuickstartRepositoryImpl get() {
    // Both providers are read on every get(); a value of the wrong type fails with
    // ClassCastException at this point.
    return newInstance((API) obrinorApiServiceProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get());
  }

  public static QuickstartRepositoryImpl_Factory create(Provider obrinorApiServiceProvider,
      Provider storedLocalValuesProvider) {
    return new QuickstartRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static QuickstartRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new QuickstartRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
