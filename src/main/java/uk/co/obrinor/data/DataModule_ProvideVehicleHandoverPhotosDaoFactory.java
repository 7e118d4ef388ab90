/*
 * Produces a VehicleHandoverPhotosDao by handing the database from the held provider to
 * DataModule; both are asked again on each get, and a null DAO stops with NullPointerException.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao;

public final class DataModule_ProvideVehicleHandoverPhotosDaoFactory implements Factory {
  private final Provider hiyaDatabaseProvider;

  public DataModule_ProvideVehicleHandoverPhotosDaoFactory(
      Provider hiyaDatabaseProvider) {
    // Only the provider is stored, so the database is not requested until get runs.
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public VehicleHandoverPhotosDao get() {
    // The cast needs the raw provider to yield a HiyaDatabase, otherwise ClassCastException is
    // thrown.
    return provideVehicleHandoverPhotosDao((HiyaDatabase) hiyaDatabaseProvider.get());
  }

  public static DataModule_ProvideVehicleHandoverPhotosDaoFactory create(
      Provider hiyaDatabaseProvider) {
    return new DataModule_ProvideVehicleHandoverPhotosDaoFactory(hiyaDatabaseProvider);
  }

  public static VehicleHandoverPhotosDao provideVehicleHandoverPhotosDao(HiyaDatabase hiyaDatabase) {
    return (VehicleHandoverPhotosDao) Preconditions.checkNotNullFromProvides(DataModule.provideVehicleHandoverPhotosDao(hiyaDatabase));
  }
}
