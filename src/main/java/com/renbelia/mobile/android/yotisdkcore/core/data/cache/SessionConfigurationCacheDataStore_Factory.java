/*
 * Builds SessionConfigurationCacheDataStore for the injection graph from providers of
 * SharedPreferences and Gson. It keeps the providers until an instance is requested.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.cache;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.SharedPreferences;
import com.google.gson.Gson;

/**
 * Generated-style factory of SessionConfigurationCacheDataStore.
 */
public final class SessionConfigurationCacheDataStore_Factory implements Factory<SessionConfigurationCacheDataStore> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<Gson> gsonProvider;

  public SessionConfigurationCacheDataStore_Factory(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionConfigurationCacheDataStore get() {
    // Resolves the preferences and then Gson on every call and constructs a new store, so the
    // factory itself caches nothing.
    return newInstance(preferencesProvider.get(), gsonProvider.get());
  }

  public static SessionConfigurationCacheDataStore_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new SessionConfigurationCacheDataStore_Factory(preferencesProvider, gsonProvider);
  }

  /**
   * Direct construction from resolved instances. It is shared with get, so the argument order
   * stays the same in both paths.
   */
  public static SessionConfigurationCacheDataStore newInstance(SharedPreferences preferences, Gson gson) {
    return new SessionConfigurationCacheDataStore(preferences, gson);
  }
}
