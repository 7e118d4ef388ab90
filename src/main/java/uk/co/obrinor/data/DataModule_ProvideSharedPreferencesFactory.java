/*
 * Obtains SharedPreferences from DataModule for the Application that the held provider yields,
 * calling both again for each get and keeping nothing.
 */
package uk.co.obrinor.data;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

public final class DataModule_ProvideSharedPreferencesFactory implements Factory {
  private final Provider applicationProvider;

  public DataModule_ProvideSharedPreferencesFactory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences((Application) applicationProvider.get());
  }

  public static DataModule_ProvideSharedPreferencesFactory create(
      Provider applicationProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(Application application) {
    // Preconditions throws NullPointerException if DataModule returns null, so callers of this
    // static method never receive a null result.
    return (SharedPreferences) Preconditions.checkNotNullFromProvides(DataModule.provideSharedPreferences(application));
  }
}
