/*
 * Produces QuickstartRepositoryImpl instances from the API service and stored local values, both
 * held behind providers. Neither provider is touched until get(), which resolves them and hands
 * the results to newInstance().
 */
package uk.co.obrinor.repositories.quickstart;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

public final class QuickstartRepositoryImpl_Factory implements Factory<QuickstartRepositoryImpl> {
  private final Provider<API> obrinorApiServiceProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  public QuickstartRepositoryImpl_Factory(Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public QuickstartRepositoryImpl get() {
    // A new repository is constructed on each call, so keeping a single shared instance cannot
    // come from this factory itself.
    return newInstance(obrinorApiServiceProvider.get(), storedLocalValuesProvider.get());
  }

  public static QuickstartRepositoryImpl_Factory create(
      Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    return new QuickstartRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static QuickstartRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new QuickstartRepositoryImpl(obrinorApiService, storedLocalValues);
  }
}
