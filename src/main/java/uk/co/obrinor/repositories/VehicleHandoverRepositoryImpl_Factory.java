/*
 * Builds VehicleHandoverRepositoryImpl instances from the VehicleHandoverPhotosDao, the API
 * service and stored local values. create() and the constructor store the providers untouched;
 * they are resolved only when get() runs, which passes their results to newInstance() and on to
 * the repository constructor.
 */
package uk.co.obrinor.repositories;

import javax.inject.Provider;

import dagger.internal.Factory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao;
import uk.co.obrinor.retrofit.API;

public final class VehicleHandoverRepositoryImpl_Factory implements Factory<VehicleHandoverRepositoryImpl> {
  private final Provider<VehicleHandoverPhotosDao> vehicleHandoverPhotosDaoProvider;

  private final Provider<API> obrinorApiServiceProvider;

  private final Provider<StoredLocalValues> storedLocalValuesProvider;

  /**
   * Unlike the other repository factories here, the DAO provider comes first, ahead of the API
   * provider; callers of this constructor and of create() must keep that order.
   */
  public VehicleHandoverRepositoryImpl_Factory(
      Provider<VehicleHandoverPhotosDao> vehicleHandoverPhotosDaoProvider,
      Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    this.vehicleHandoverPhotosDaoProvider = vehicleHandoverPhotosDaoProvider;
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public VehicleHandoverRepositoryImpl get() {
    // Each call resolves the three providers in the order DAO, API, stored values, and returns a
    // new repository.
    return newInstance(vehicleHandoverPhotosDaoProvider.get(), obrinorApiServiceProvider.get(), storedLocalValuesProvider.get());
  }

  public static VehicleHandoverRepositoryImpl_Factory create(
      Provider<VehicleHandoverPhotosDao> vehicleHandoverPhotosDaoProvider,
      Provider<API> obrinorApiServiceProvider,
      Provider<StoredLocalValues> storedLocalValuesProvider) {
    return new VehicleHandoverRepositoryImpl_Factory(vehicleHandoverPhotosDaoProvider, obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static VehicleHandoverRepositoryImpl newInstance(
      VehicleHandoverPhotosDao vehicleHandoverPhotosDao, API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new VehicleHandoverRepositoryImpl(vehicleHandoverPhotosDao, obrinorApiService, storedLocalValues);
  }
}
