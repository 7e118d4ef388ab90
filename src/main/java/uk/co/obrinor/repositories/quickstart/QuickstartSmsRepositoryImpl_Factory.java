/*
 * Produces QuickstartSmsRepositoryImpl instances wired to the API service and stored local values.
 * The constructor and create() only store the two providers; get() resolves them on demand and
 * passes the results to newInstance().
 */
package uk.co.obrinor.repositories.quickstart;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

public final class QuickstartSmsRepositoryImpl_Factory implements Factory<QuickstartSmsRepositoryImpl> {
  private final Provider<API> obrinorApiServiceProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  public QuickstartSmsRepositoryImpl_Factory(Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public QuickstartSmsRepositoryImpl get() {
    // Each call asks both providers again and returns a fresh repository built from their current
    // results.
    return newInstance(obrinorApiServiceProvider.get(), storedLocalValuesProvider.get());
  }

  public static QuickstartSmsRepositoryImpl_Factory create(
      Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    return new QuickstartSmsRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  /**
   * Builds a repository directly from dependencies the caller already holds, with no providers
   * involved.
   */
  public static QuickstartSmsRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new QuickstartSmsRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
