/*
 * Supplies a VehicleHandoverPhotosDao to Dagger. get() asks the stored provider for a HiyaDatabase
 * and hands it to the static provide method, which calls
 * DataModule.Companion.provideVehicleHandoverPhotosDao and throws on a null result.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao;

public final class DataModule_Companion_ProvideVehicleHandoverPhotosDaoFactory implements Factory<VehicleHandoverPhotosDao> {
  /**
   * Read only inside get(), so the database is resolved each time a DAO is requested, never at
   * construction.
   */
  private final Provider<HiyaDatabase> hiyaDatabaseProvider;

  public DataModule_Companion_ProvideVehicleHandoverPhotosDaoFactory(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    this.hiyaDatabaseProvider = hiyaDatabaseProvider;
  }

  @Override
  public VehicleHandoverPhotosDao get() {
    return provideVehicleHandoverPhotosDao(hiyaDatabaseProvider.get());
  }

  public static DataModule_Companion_ProvideVehicleHandoverPhotosDaoFactory create(
      Provider<HiyaDatabase> hiyaDatabaseProvider) {
    return new DataModule_Companion_ProvideVehicleHandoverPhotosDaoFactory(hiyaDatabaseProvider);
  }

  public static VehicleHandoverPhotosDao provideVehicleHandoverPhotosDao(HiyaDatabase hiyaDatabase) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideVehicleHandoverPhotosDao(hiyaDatabase));
  }
}
