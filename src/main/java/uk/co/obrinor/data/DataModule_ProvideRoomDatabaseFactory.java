package uk.co.obrinor.data;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import android.app.Application;

import uk.co.obrinor.localStorage.HiyaDatabase;

public final class DataModule_ProvideRoomDatabaseFactory implements e_2 {
  private final c_2 applicationProvider;

  public DataModule_ProvideRoomDatabaseFactory(c_2 applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HiyaDatabase get() {
    // The Application is resolved on every call. Each get() asks DataModule for a database, so
    // sharing one instance depends on DataModule or on scoping elsewhere.
    return provideRoomDatabase((Application) applicationProvider.get());
  }

  public static DataModule_ProvideRoomDatabaseFactory create(
      c_2 applicationProvider) {
    return new DataModule_ProvideRoomDatabaseFactory(applicationProvider);
  }

  public static HiyaDatabase provideRoomDatabase(Application application) {
    return (HiyaDatabase) i_2.d(DataModule.provideRoomDatabase(application));
  }
}
