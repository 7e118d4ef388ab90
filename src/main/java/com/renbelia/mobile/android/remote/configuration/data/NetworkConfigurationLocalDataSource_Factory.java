/*
 * Supplies NetworkConfigurationLocalDataSource objects to Dagger from three providers: shared
 * preferences, a Gson and a coroutine context. create() wraps the providers in a new factory. Each
 * get() pulls one value from every provider and passes them to newInstance(), which calls the
 * constructor in the fixed order preferences, Gson, context.
 */
package com.renbelia.mobile.android.remote.configuration.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.coroutines.CoroutineContext;

public final class NetworkConfigurationLocalDataSource_Factory implements Factory<NetworkConfigurationLocalDataSource> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CoroutineContext> contextProvider;

  public NetworkConfigurationLocalDataSource_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<CoroutineContext> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Providers are read on every call, so whether preferences, Gson or context objects are reused
   * depends on how each provider is bound, not on this factory.
   */
  @Override
  public NetworkConfigurationLocalDataSource get() {
    return newInstance(
        preferencesProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static NetworkConfigurationLocalDataSource_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<CoroutineContext> contextProvider) {
    return new NetworkConfigurationLocalDataSource_Factory(preferencesProvider, gsonProvider, contextProvider);
  }

  /**
   * Direct route for callers that already hold all three values, skipping the providers.
   */
  public static NetworkConfigurationLocalDataSource newInstance(
      SharedPreferences preferences, Gson gson, CoroutineContext context) {
    return new NetworkConfigurationLocalDataSource(preferences, gson, context);
  }
}
