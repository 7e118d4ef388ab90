/*
 * Builds an Iso2CountryCodeProvider from the country code map its provider gives, making one new
 * instance per get. The map must be keyed by upper-case three-letter codes, because
 * getIso2CountryCode upper-cases its argument before the lookup; for example, "fra" becomes "FRA".
 */
package com.renbelia.mobile.android.yotisdkcore.core.domain.country_code;

import java.util.Map;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Generated-style factory of Iso2CountryCodeProvider.
 */
public final class Iso2CountryCodeProvider_Factory implements Factory<Iso2CountryCodeProvider> {
  private final Provider<Map<String, String>> countryCodesProvider;

  public Iso2CountryCodeProvider_Factory(Provider<Map<String, String>> countryCodesProvider) {
    this.countryCodesProvider = countryCodesProvider;
  }

  @Override
  public Iso2CountryCodeProvider get() {
    // Fetches the map again on each call.
    return newInstance(countryCodesProvider.get());
  }

  public static Iso2CountryCodeProvider_Factory create(Provider<Map<String, String>> countryCodesProvider) {
    return new Iso2CountryCodeProvider_Factory(countryCodesProvider);
  }

  public static Iso2CountryCodeProvider newInstance(Map<String, String> countryCodes) {
    return new Iso2CountryCodeProvider(countryCodes);
  }
}
