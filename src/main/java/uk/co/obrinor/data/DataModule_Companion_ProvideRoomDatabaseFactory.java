/*
 * Supplies the HiyaDatabase to Dagger. get() pulls the Application from the provider and passes it
 * through the static method to DataModule.Companion.provideRoomDatabase, throwing if the module
 * returns null.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import uk.co.obrinor.localStorage.HiyaDatabase;

public final class DataModule_Companion_ProvideRoomDatabaseFactory implements Factory<HiyaDatabase> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideRoomDatabaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * This factory does not cache the database, so each get() call invokes the module method again.
   */
  @Override
  public HiyaDatabase get() {
    return provideRoomDatabase(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideRoomDatabaseFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideRoomDatabaseFactory(applicationProvider);
  }

  public static HiyaDatabase provideRoomDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideRoomDatabase(application));
  }
}
