package uk.co.obrinor.data;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao;

/**
 * No caching here: each get() reads the database provider and calls DataModule again.
 */
public final class DataModule_ProvideVehicleHandoverPhotosDaoFactory implements e_2 {
  private final c_2 hiyaDatabaseProvider;

  public DataModule_ProvideVehicleHandoverPhotosDaoFactory(
      c_2 hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public VehicleHandoverPhotosDao get() {
    return provideVehicleHandoverPhotosDao((HiyaDatabase) hiyaDatabaseProvider.get());
  }

  public static DataModule_ProvideVehicleHandoverPhotosDaoFactory create(
      c_2 hiyaDatabaseProvider) {
    // Builds a fresh factory on every call around the given provider. The provider is not checked
    // for null.
    return new DataModule_ProvideVehicleHandoverPhotosDaoFactory(hiyaDatabaseProvider);
  }

  public static VehicleHandoverPhotosDao provideVehicleHandoverPhotosDao(HiyaDatabase hiyaDatabase) {
    return (VehicleHandoverPhotosDao) i_2.d(DataModule.provideVehicleHandoverPhotosDao(hiyaDatabase));
  }
}
