/*
 * Produces the IDemonymProvider that the module derives from another, external IDemonymProvider.
 * get resolves the external provider, and the static helper passes it to
 * providesYdsDemonymProvider and null-checks the result. This binding can only be satisfied when
 * the external one can be.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;

public final class CountryHelperModule_ProvidesYdsDemonymProviderFactory implements Factory<IDemonymProvider> {
  private final CountryHelperModule module;

  /**
   * Provider for the IDemonymProvider that is passed into the module method; it is asked for a
   * value on each get call.
   */
  private final Provider<IDemonymProvider> externalDemonymProvider;

  public CountryHelperModule_ProvidesYdsDemonymProviderFactory(CountryHelperModule module,
      Provider<IDemonymProvider> externalDemonymProvider) {
    this.module = module;
    this.externalDemonymProvider = externalDemonymProvider;
  }

  @Override
  public IDemonymProvider get() {
    return providesYdsDemonymProvider(module, externalDemonymProvider.get());
  }

  public static CountryHelperModule_ProvidesYdsDemonymProviderFactory create(
      CountryHelperModule module, Provider<IDemonymProvider> externalDemonymProvider) {
    return new CountryHelperModule_ProvidesYdsDemonymProviderFactory(module, externalDemonymProvider);
  }

  /**
   * A null from the module raises a NullPointerException, so callers never receive a null
   * provider.
   */
  public static IDemonymProvider providesYdsDemonymProvider(CountryHelperModule instance,
      IDemonymProvider externalDemonymProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesYdsDemonymProvider(externalDemonymProvider));
  }
}
