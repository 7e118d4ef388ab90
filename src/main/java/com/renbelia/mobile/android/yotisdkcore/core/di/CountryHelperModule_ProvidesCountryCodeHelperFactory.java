package com.renbelia.mobile.android.yotisdkcore.core.di;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;

public final class CountryHelperModule_ProvidesCountryCodeHelperFactory implements e_2<CountryCodeHelper> {
  private final CountryHelperModule module;

  private final c_2<IDemonymProvider> demonymProvider;

  public CountryHelperModule_ProvidesCountryCodeHelperFactory(CountryHelperModule module,
      c_2<IDemonymProvider> demonymProvider) {
    this.module = module;
    this.demonymProvider = demonymProvider;
  }

  /**
   * The demonym provider is resolved on each call before it is handed to the module, so the module
   * method runs again every time.
   */
  @Override
  public CountryCodeHelper get() {
    return providesCountryCodeHelper(module, demonymProvider.get());
  }

  public static CountryHelperModule_ProvidesCountryCodeHelperFactory create(
      CountryHelperModule module, c_2<IDemonymProvider> demonymProvider) {
    return new CountryHelperModule_ProvidesCountryCodeHelperFactory(module, demonymProvider);
  }

  /**
   * This static entry takes an already-resolved provider, which lets callers skip the lookup that
   * get() performs.
   */
  public static CountryCodeHelper providesCountryCodeHelper(CountryHelperModule instance,
      IDemonymProvider demonymProvider) {
    return i_2.d(instance.providesCountryCodeHelper(demonymProvider));
  }
}
