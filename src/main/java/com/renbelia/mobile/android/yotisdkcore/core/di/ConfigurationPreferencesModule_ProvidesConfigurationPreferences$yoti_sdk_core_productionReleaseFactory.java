/*
 * Exposes the SharedPreferences supplied by ConfigurationPreferencesModule as a Dagger Factory.
 * get forwards to the static helper, which calls the module's method and rejects a null result.
 * Every get therefore goes back to the module instead of caching preferences in this factory.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.SharedPreferences;

public final class ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory implements Factory<SharedPreferences> {
  private final ConfigurationPreferencesModule module;

  public ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory(
      ConfigurationPreferencesModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providesConfigurationPreferences$yoti_sdk_core_productionRelease(module);
  }

  public static ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory create(
      ConfigurationPreferencesModule module) {
    return new ConfigurationPreferencesModule_ProvidesConfigurationPreferences$yoti_sdk_core_productionReleaseFactory(module);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so a missing preferences object fails here at injection time rather than at
   * first use.
   */
  public static SharedPreferences providesConfigurationPreferences$yoti_sdk_core_productionRelease(
      ConfigurationPreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfigurationPreferences$yoti_sdk_core_productionRelease());
  }
}
