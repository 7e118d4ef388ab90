package uk.co.obrinor.repositories;

import provision.ValueProvider;

import binding.BindingFactory;

import uk.co.obrinor.localStorage.StoredLocalValues;
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao;
import uk.co.obrinor.retrofit.API;

/**
 * Here the DAO comes first and the API second. Keep that order in create(), the constructor and
 * newInstance.
 */
public final class VehicleHandoverRepositoryImpl_Factory implements BindingFactory<VehicleHandoverRepositoryImpl> {
  private final ValueProvider<VehicleHandoverPhotosDao> vehicleHandoverPhotosDaoProvider;

  private final ValueProvider<API> obrinorApiServiceProvider;

  private final ValueProvider<StoredLocalValues> storedLocalValuesProvider;

  public VehicleHandoverRepositoryImpl_Factory(
      ValueProvider<VehicleHandoverPhotosDao> vehicleHandoverPhotosDaoProvider,
      ValueProvider<API> obrinorApiServiceProvider,
      ValueProvider<StoredLocalValues> storedLocalValuesProvider) {
    this.vehicleHandoverPhotosDaoProvider = vehicleHandoverPhotosDaoProvider;
    this.obrinorApiServiceProvider = obrinorApiServiceProvider;
    this.storedLocalValuesProvider = storedLocalValuesProvider;
  }

  @Override
  public VehicleHandoverRepositoryImpl get() {
    return newInstance(vehicleHandoverPhotosDaoProvider.get(), obrinorApiServiceProvider.get(), storedLocalValuesProvider.get());
  }

  public static VehicleHandoverRepositoryImpl_Factory create(
      ValueProvider<VehicleHandoverPhotosDao> vehicleHandoverPhotosDaoProvider,
      ValueProvider<API> obrinorApiServiceProvider,
      ValueProvider<StoredLocalValues> storedLocalValuesProvider) {
    return new VehicleHandoverRepositoryImpl_Factory(vehicleHandoverPhotosDaoProvider, obrinorApiServiceProvider, storedLocalValuesProvider);
  }

  public static VehicleHandoverRepositoryImpl newInstance(
      VehicleHandoverPhotosDao vehicleHandoverPhotosDao, API obrinorApiService,
      StoredLocalValues storedLocalValues) {
    return new VehicleHandoverRepositoryImpl(vehicleHandoverPhotosDao, obrinorApiService, storedLocalValues);
  }
}
