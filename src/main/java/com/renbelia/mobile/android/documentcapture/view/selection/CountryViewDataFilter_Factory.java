/*
 * Builds CountryViewDataFilter objects for Dagger from three Providers: a CountryNameSanitizer, a
 * LocalisedCountriesProvider and a Kotlin CoroutineContext. The constructor and create() only keep
 * the Providers. get() resolves all three and passes them to newInstance() in the order sanitizer,
 * countries provider, context.
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;

import kotlin.coroutines.CoroutineContext;

public final class CountryViewDataFilter_Factory implements Factory {
    private final Provider countryNameSanitizerSource;
    private final Provider coroutineContextSource;
    private final Provider localisedCountriesProviderSource;

    /**
     * Argument order here matches newInstance(), not the field declaration order above, so the
     * coroutine context Provider goes last.
     */
    public CountryViewDataFilter_Factory(Provider countryNameSanitizerFactory, Provider localisedCountriesProviderFactory, Provider coroutineContextFactory) {
        this.countryNameSanitizerSource = countryNameSanitizerFactory;
        this.localisedCountriesProviderSource = localisedCountriesProviderFactory;
        this.coroutineContextSource = coroutineContextFactory;
    }

    public static CountryViewDataFilter_Factory create(Provider countryNameSanitizerFactory, Provider localisedCountriesProviderFactory, Provider coroutineContextFactory) {
        return new CountryViewDataFilter_Factory(countryNameSanitizerFactory, localisedCountriesProviderFactory, coroutineContextFactory);
    }

    public static CountryViewDataFilter newInstance(CountryNameSanitizer countryNameSanitizer, LocalisedCountriesProvider localisedCountriesProvider, CoroutineContext coroutineContext) {
        return new CountryViewDataFilter(countryNameSanitizer, localisedCountriesProvider, coroutineContext);
    }

    @Override
    public CountryViewDataFilter get() {
        // The Providers are resolved left to right, sanitizer first. A Provider of the wrong type
        // fails here with ClassCastException.
        return newInstance((CountryNameSanitizer) this.countryNameSanitizerSource.get(), (LocalisedCountriesProvider) this.localisedCountriesProviderSource.get(), (CoroutineContext) this.coroutineContextSource.get());
    }
}
