/*
 * Creates YotiRepositoryImpl instances from the API service and stored local values, each reached
 * through a Provider. The providers are kept as given and only queried when get() is called.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

public final class YotiRepositoryImpl_Factory implements Factory<YotiRepositoryImpl> {
  private final Provider<API> obrinorApiServiceProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  public YotiRepositoryImpl_Factory(Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public YotiRepositoryImpl get() {
    // Both providers are asked again on every call, so each call returns a distinct repository; a
    // provider that throws stops construction.
    return newInstance(obrinorApiServiceProvider.get(), storedLocalValuesProvider.get());
  }

  public static YotiRepositoryImpl_Factory create(Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    return new YotiRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static YotiRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new YotiRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
