package com.renbelia.mobile.android.documentcapture.view.selection;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;

import kotlin.coroutines.CoroutineContext;

public final class CountryViewDataFilter_Factory implements e_2 {
    private final c_2 countryNameSanitizerSource;
    private final c_2 coroutineContextSource;
    private final c_2 localisedCountriesProviderSource;

    /**
     * Parameter order (sanitizer, countries provider, coroutine context) differs from field
     * declaration order. Every source has the same type, so a misordered call compiles and fails
     * only on the cast in get().
     */
    public CountryViewDataFilter_Factory(c_2 countryNameSanitizerFactory, c_2 localisedCountriesProviderFactory, c_2 coroutineContextFactory) {
        this.countryNameSanitizerSource = countryNameSanitizerFactory;
        this.localisedCountriesProviderSource = localisedCountriesProviderFactory;
        this.coroutineContextSource = coroutineContextFactory;
    }

    public static CountryViewDataFilter_Factory create(c_2 countryNameSanitizerFactory, c_2 localisedCountriesProviderFactory, c_2 coroutineContextFactory) {
        return new CountryViewDataFilter_Factory(countryNameSanitizerFactory, localisedCountriesProviderFactory, coroutineContextFactory);
    }

    public static CountryViewDataFilter newInstance(CountryNameSanitizer countryNameSanitizer, LocalisedCountriesProvider localisedCountriesProvider, CoroutineContext coroutineContext) {
        return new CountryViewDataFilter(countryNameSanitizer, localisedCountriesProvider, coroutineContext);
    }

    @Override
    public CountryViewDataFilter get() {
        // The coroutine context is taken from its source for each new filter, so each filter
        // receives whichever context that source supplies.
        return newInstance((CountryNameSanitizer) this.countryNameSanitizerSource.get(), (LocalisedCountriesProvider) this.localisedCountriesProviderSource.get(), (CoroutineContext) this.coroutineContextSource.get());
    }
}
