/*
 * Supplies the IDemonymProvider returned by the module's providesExternalDemonymProvider method.
 * CountryHelperModule_ProvidesYdsDemonymProviderFactory is a separate binding of the same type,
 * and it takes a provider of this kind as its input.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;

public final class CountryHelperModule_ProvidesExternalDemonymProviderFactory implements Factory<IDemonymProvider> {
  private final CountryHelperModule module;

  public CountryHelperModule_ProvidesExternalDemonymProviderFactory(CountryHelperModule module) {
    this.module = module;
  }

  @Override
  public IDemonymProvider get() {
    return providesExternalDemonymProvider(module);
  }

  public static CountryHelperModule_ProvidesExternalDemonymProviderFactory create(
      CountryHelperModule module) {
    return new CountryHelperModule_ProvidesExternalDemonymProviderFactory(module);
  }

  /**
   * Calls the module on each use with no arguments and throws a NullPointerException if the module
   * returns null.
   */
  public static IDemonymProvider providesExternalDemonymProvider(CountryHelperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesExternalDemonymProvider());
  }
}
