/*
 * Builds QuickstartSmsRepositoryImpl objects for Dagger from the same two inputs as the quickstart
 * repository factory: an API service provider and a StoredLocalValues provider. get() reads each
 * provider once, casts the values and passes them to newInstance, which calls the constructor, so
 * every call gives a new object.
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
public final class QuickstartSmsRepositoryImpl_Factory implements Factory<QuickstartSmsRepositoryImpl> {
  private final Provider obrinorApiServiceProvider;

  private final Provider storedLocalValuesProvider;

  public QuickstartSmsRepositoryImpl_Factory(Provider obrinorApiServiceProvider,
      Provider storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public QuickstartSmsRepositoryImpl get() {
    // The casts are unchecked at compile time; a provider yielding another type throws
    // ClassCastException here.
    return newInstance((API) obrinorApiServiceProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get());
  }

  public static QuickstartSmsRepositoryImpl_Factory create(
      Provider obrinorApiServiceProvider,
      Provider storedLocalValuesProvider) {
    return new QuickstartSmsRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static QuickstartSmsRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new QuickstartSmsRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
