/*
 * Supplies the String-to-String country code map from CountryHelperModule as a Dagger Factory,
 * delegating to the module through the static helper on every get call.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Map;

public final class CountryHelperModule_ProvidesCountryCodesMapFactory implements Factory<Map<String, String>> {
  private final CountryHelperModule module;

  public CountryHelperModule_ProvidesCountryCodesMapFactory(CountryHelperModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return providesCountryCodesMap(module);
  }

  public static CountryHelperModule_ProvidesCountryCodesMapFactory create(
      CountryHelperModule module) {
    return new CountryHelperModule_ProvidesCountryCodesMapFactory(module);
  }

  /**
   * A null map from the module triggers a NullPointerException here, so consumers never receive
   * null.
   */
  public static Map<String, String> providesCountryCodesMap(CountryHelperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCountryCodesMap());
  }
}
