/*
 * Exposes NetworkConfigurationModule's SharedPreferences provision to Dagger. Unlike the
 * IpTracking factories, it holds no module field. The static helper calls the module's shared
 * INSTANCE, passing the Context taken from the provider on each get(), and null-checks the result.
 */
package com.renbelia.mobile.android.remote.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import android.content.SharedPreferences;

public final class NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesNetworkConfigurationPreferences(contextProvider.get());
  }

  public static NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory(contextProvider);
  }

  /**
   * A null SharedPreferences from the module makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  public static SharedPreferences providesNetworkConfigurationPreferences(
      Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkConfigurationModule.INSTANCE.providesNetworkConfigurationPreferences(context));
  }
}
