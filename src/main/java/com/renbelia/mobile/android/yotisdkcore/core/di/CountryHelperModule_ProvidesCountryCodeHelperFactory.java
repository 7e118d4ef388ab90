/*
 * Produces a CountryCodeHelper from CountryHelperModule and feeds it an IDemonymProvider. On each
 * get the demonym provider is resolved first, then passed with the module to the static helper.
 * That helper calls the module and null-checks what it returns.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper;
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider;

public final class CountryHelperModule_ProvidesCountryCodeHelperFactory implements Factory<CountryCodeHelper> {
  private final CountryHelperModule module;

  /**
   * Held as a Provider and resolved only in get, so constructing this factory does not create a
   * demonym provider; whether get sees the same object each time depends on how that Provider is
   * scoped.
   */
  private final Provider<IDemonymProvider> demonymProvider;

  public CountryHelperModule_ProvidesCountryCodeHelperFactory(CountryHelperModule module,
      Provider<IDemonymProvider> demonymProvider) {
    this.module = module;
    this.demonymProvider = demonymProvider;
  }

  @Override
  public CountryCodeHelper get() {
    return providesCountryCodeHelper(module, demonymProvider.get());
  }

  public static CountryHelperModule_ProvidesCountryCodeHelperFactory create(
      CountryHelperModule module, Provider<IDemonymProvider> demonymProvider) {
    return new CountryHelperModule_ProvidesCountryCodeHelperFactory(module, demonymProvider);
  }

  /**
   * Can also be called directly with an existing module and demonym provider; a null from the
   * module ends in a NullPointerException.
   */
  public static CountryCodeHelper providesCountryCodeHelper(CountryHelperModule instance,
      IDemonymProvider demonymProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesCountryCodeHelper(demonymProvider));
  }
}
