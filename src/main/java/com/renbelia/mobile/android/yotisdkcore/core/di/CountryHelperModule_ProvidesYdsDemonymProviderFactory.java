package com.renbelia.mobile.android.yotisdkcore.core.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;

public final class CountryHelperModule_ProvidesYdsDemonymProviderFactory implements e_2<IDemonymProvider> {
  private final CountryHelperModule module;

  /**
   * This has the same type as this factory's output. If it resolved back to this factory, get()
   * would recurse without end.
   */
  private final c_2<IDemonymProvider> externalDemonymProvider;

  public CountryHelperModule_ProvidesYdsDemonymProviderFactory(CountryHelperModule module,
      c_2<IDemonymProvider> externalDemonymProvider) {
    this.module = module;
    this.externalDemonymProvider = externalDemonymProvider;
  }

  @Override
  public IDemonymProvider get() {
    // The external provider is resolved first and passed to the module, which returns the provider
    // handed out here.
    return providesYdsDemonymProvider(module, externalDemonymProvider.get());
  }

  public static CountryHelperModule_ProvidesYdsDemonymProviderFactory create(
      CountryHelperModule module, c_2<IDemonymProvider> externalDemonymProvider) {
    return new CountryHelperModule_ProvidesYdsDemonymProviderFactory(module, externalDemonymProvider);
  }

  public static IDemonymProvider providesYdsDemonymProvider(CountryHelperModule instance,
      IDemonymProvider externalDemonymProvider) {
    return i_2.d(instance.providesYdsDemonymProvider(externalDemonymProvider));
  }
}
