/*
 * Builds LocalisedCountriesProvider objects for Dagger: get() pulls an Iso2CountryCodeProvider
 * from the stored Provider on every call and hands it to newInstance, so each get() creates a
 * fresh instance.
 */
package com.renbelia.mobile.android.yotisdkcore.core.view.localisation;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider;

public final class LocalisedCountriesProvider_Factory implements Factory {
    private final Provider iso2CountryCodeProvider;

    public LocalisedCountriesProvider_Factory(Provider provider) {
        this.iso2CountryCodeProvider = provider;
    }

    public static LocalisedCountriesProvider_Factory create(Provider provider) {
        return new LocalisedCountriesProvider_Factory(provider);
    }

    @Override
    public LocalisedCountriesProvider get() {
        // The Provider is untyped, so this cast throws ClassCastException if the binding supplies
        // some other type.
        return newInstance((Iso2CountryCodeProvider) this.iso2CountryCodeProvider.get());
    }

    public static LocalisedCountriesProvider newInstance(Iso2CountryCodeProvider iso2CountryCodeProvider) {
        return new LocalisedCountriesProvider(iso2CountryCodeProvider);
    }
}
