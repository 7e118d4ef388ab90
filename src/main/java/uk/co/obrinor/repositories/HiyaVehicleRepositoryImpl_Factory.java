/*
 * Dagger factory for HiyaVehicleRepositoryImpl that pairs an API provider with a StoredLocalValues
 * provider.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.retrofit.API;

public final class HiyaVehicleRepositoryImpl_Factory implements Factory {
  private final Provider obrinorApiServiceProvider;

  private final Provider storedLocalValuesProvider;

  public HiyaVehicleRepositoryImpl_Factory(Provider obrinorApiServiceProvider,
      Provider storedLocalValuesProvider) {
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public HiyaVehicleRepositoryImpl get() {
    // Reads both providers on each call and hands the cast results to newInstance. Nothing is
    // cached here, so any reuse of API or StoredLocalValues comes from the providers themselves.
    return newInstance((API) obrinorApiServiceProvider.get(), (StoredLocalValues) storedLocalValuesProvider.get());
  }

  public static HiyaVehicleRepositoryImpl_Factory create(Provider obrinorApiServiceProvider,
      Provider storedLocalValuesProvider) {
    return new HiyaVehicleRepositoryImpl_Factory(obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  /**
   * Static, so callers holding ready dependencies can build the repository without creating a
   * factory.
   */
  public static HiyaVehicleRepositoryImpl newInstance(API obrinorApiService,
      StoredLocalValues localRepository) {
    return new HiyaVehicleRepositoryImpl(obrinorApiService, localRepository);
  }
}
