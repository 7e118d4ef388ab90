/*
 * Builds a LocalisedCountriesProvider from CountryHelperModule using an Iso2CountryCodeProvider.
 * The field holds a Provider, and get resolves it on every call. The resolved value goes with the
 * module to the static helper, which checks the module's result for null before returning it.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider;
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;

public final class CountryHelperModule_ProvidesLocalisedCountriesProviderFactory implements Factory<LocalisedCountriesProvider> {
  private final CountryHelperModule module;

  /**
   * Resolved in get, not in the constructor, so building this factory does not create an
   * Iso2CountryCodeProvider.
   */
  private final Provider<Iso2CountryCodeProvider> iso2CountryCodeProvider;

  public CountryHelperModule_ProvidesLocalisedCountriesProviderFactory(CountryHelperModule module,
      Provider<Iso2CountryCodeProvider> iso2CountryCodeProvider) {
    this.module = module;
    this.iso2CountryCodeProvider = iso2CountryCodeProvider;
  }

  @Override
  public LocalisedCountriesProvider get() {
    return providesLocalisedCountriesProvider(module, iso2CountryCodeProvider.get());
  }

  public static CountryHelperModule_ProvidesLocalisedCountriesProviderFactory create(
      CountryHelperModule module, Provider<Iso2CountryCodeProvider> iso2CountryCodeProvider) {
    return new CountryHelperModule_ProvidesLocalisedCountriesProviderFactory(module, iso2CountryCodeProvider);
  }

  /**
   * Static form for callers that hold both dependencies; throws a NullPointerException if the
   * module returns null.
   */
  public static LocalisedCountriesProvider providesLocalisedCountriesProvider(
      CountryHelperModule instance, Iso2CountryCodeProvider iso2CountryCodeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocalisedCountriesProvider(iso2CountryCodeProvider));
  }
}
