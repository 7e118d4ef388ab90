/*
 * Builds the HiyaDatabase by giving DataModule the Application from the held provider; each get
 * repeats both steps, and nothing here keeps the result between calls.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import uk.co.obrinor.localStorage.HiyaDatabase;

public final class DataModule_ProvideRoomDatabaseFactory implements Factory {
  private final Provider applicationProvider;

  public DataModule_ProvideRoomDatabaseFactory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HiyaDatabase get() {
    // The raw Provider's result is cast, so it must yield an Application or a ClassCastException
    // is thrown.
    return provideRoomDatabase((Application) applicationProvider.get());
  }

  public static DataModule_ProvideRoomDatabaseFactory create(
      Provider applicationProvider) {
    return new DataModule_ProvideRoomDatabaseFactory(applicationProvider);
  }

  public static HiyaDatabase provideRoomDatabase(Application application) {
    return (HiyaDatabase) Preconditions.checkNotNullFromProvides(DataModule.provideRoomDatabase(application));
  }
}
