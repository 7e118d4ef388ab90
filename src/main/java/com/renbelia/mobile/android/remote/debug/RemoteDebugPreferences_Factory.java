package com.renbelia.mobile.android.remote.debug;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.yotidocs.common.debug.DebugPreferencesFactory;

public final class RemoteDebugPreferences_Factory implements e_2<RemoteDebugPreferences> {
  private final c_2<DebugPreferencesFactory> factoryProvider;

  public RemoteDebugPreferences_Factory(c_2<DebugPreferencesFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RemoteDebugPreferences get() {
    // Reads the factory provider on each call and wraps the result in a new
    // RemoteDebugPreferences.
    return newInstance(factoryProvider.get());
  }

  public static RemoteDebugPreferences_Factory create(
      c_2<DebugPreferencesFactory> factoryProvider) {
    // Returns a fresh factory every time; no instance is shared.
    return new RemoteDebugPreferences_Factory(factoryProvider);
  }

  public static RemoteDebugPreferences newInstance(DebugPreferencesFactory factory) {
    return new RemoteDebugPreferences(factory);
  }
}
