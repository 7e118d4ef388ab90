/*
 * Creates SearchRepositoryImpl instances from the API service and stored local values. Both
 * providers are held as given and resolved only in get(), which forwards their results to
 * newInstance() in constructor order.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<API> obrinorApiServiceProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  public SearchRepositoryImpl_Factory(Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Each call yields a new repository; the API provider is resolved before the stored-values
    // provider because Java evaluates arguments left to right.
    return newInstance(obrinorApiServiceProvider.get(), storedLocalValuesProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    return new SearchRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static SearchRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new SearchRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
