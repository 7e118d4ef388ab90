/*
 * Supplies StoredLocalValuesImpl for Dagger injection. get asks the injected provider for a
 * SharedPreferences and passes it to the constructor, so each call builds a new instance and
 * queries the provider again.
 */
package uk.co.obrinor.localStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.SharedPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoredLocalValuesImpl_Factory implements Factory<StoredLocalValuesImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public StoredLocalValuesImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StoredLocalValuesImpl get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static StoredLocalValuesImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new StoredLocalValuesImpl_Factory(sharedPreferencesProvider);
  }

  // Builds the object straight from a SharedPreferences the caller already holds, without going
  // through the provider.
  public static StoredLocalValuesImpl newInstance(SharedPreferences sharedPreferences) {
    return new StoredLocalValuesImpl(sharedPreferences);
  }
}
