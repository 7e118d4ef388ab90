/*
 * Supplies SharedPreferences to Dagger. get() takes the Application from the stored provider and
 * passes it through the static provide method to DataModule.Companion.provideSharedPreferences,
 * which is the only step that creates or looks up the preferences.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

public final class DataModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideSharedPreferencesFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideSharedPreferencesFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideSharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(Application application) {
    // A null SharedPreferences from the module becomes an exception here, so this path never
    // injects null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideSharedPreferences(application));
  }
}
