package uk.co.obrinor.data;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import android.app.Application;
import android.content.SharedPreferences;

public final class DataModule_ProvideSharedPreferencesFactory implements e_2 {
  private final c_2 applicationProvider;

  public DataModule_ProvideSharedPreferencesFactory(c_2 applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // A provider that supplies a Context which is not an Application fails here with
    // ClassCastException.
    return provideSharedPreferences((Application) applicationProvider.get());
  }

  public static DataModule_ProvideSharedPreferencesFactory create(
      c_2 applicationProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(applicationProvider);
  }

  /**
   * Static entry point that get() also uses. Same result path as the factory, but without a
   * provider.
   */
  public static SharedPreferences provideSharedPreferences(Application application) {
    return (SharedPreferences) i_2.d(DataModule.provideSharedPreferences(application));
  }
}
