package com.renbelia.mobile.android.remote.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * No module field. The module is reached through NetworkConfigurationModule.INSTANCE, so only a
 * context provider is needed.
 */
public final class NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory implements e_2<SharedPreferences> {
  private final c_2<Context> contextProvider;

  public NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory(
      c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Context is read per call, and the module is asked for preferences each time.
    return providesNetworkConfigurationPreferences(contextProvider.get());
  }

  public static NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory create(
      c_2<Context> contextProvider) {
    return new NetworkConfigurationModule_ProvidesNetworkConfigurationPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesNetworkConfigurationPreferences(
      Context context) {
    return i_2.d(NetworkConfigurationModule.INSTANCE.providesNetworkConfigurationPreferences(context));
  }
}
