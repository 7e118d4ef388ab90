/*
 * Supplies RemoteDebugPreferences to Dagger. Each get() asks the DebugPreferencesFactory provider
 * for a value and passes it to the constructor through newInstance().
 */
package com.renbelia.mobile.android.remote.debug;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotidocs.common.debug.DebugPreferencesFactory;

public final class RemoteDebugPreferences_Factory implements Factory<RemoteDebugPreferences> {
  private final Provider<DebugPreferencesFactory> factoryProvider;

  public RemoteDebugPreferences_Factory(Provider<DebugPreferencesFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RemoteDebugPreferences get() {
    return newInstance(factoryProvider.get());
  }

  public static RemoteDebugPreferences_Factory create(
      Provider<DebugPreferencesFactory> factoryProvider) {
    return new RemoteDebugPreferences_Factory(factoryProvider);
  }

  /**
   * Lets callers that already hold a DebugPreferencesFactory build the preferences without going
   * through a provider.
   */
  public static RemoteDebugPreferences newInstance(DebugPreferencesFactory factory) {
    return new RemoteDebugPreferences(factory);
  }
}
