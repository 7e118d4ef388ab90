/*
 * Builds CountryEntityToViewDataMapper objects for Dagger from two Providers, one for a
 * LocalisedCountriesProvider and one for a DocumentTypeEntityToViewDataMapper. create() and the
 * constructor only store the Providers. Nothing is resolved until get() runs, which pulls one
 * value from each Provider and hands both to newInstance().
 */
package com.renbelia.mobile.android.documentcapture.view.selection;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;

public final class CountryEntityToViewDataMapper_Factory implements Factory {
    private final Provider countriesProviderSource;
    private final Provider documentTypeMapperSource;

    public CountryEntityToViewDataMapper_Factory(Provider countriesProviderFactory, Provider documentTypeMapperFactory) {
        this.countriesProviderSource = countriesProviderFactory;
        this.documentTypeMapperSource = documentTypeMapperFactory;
    }

    public static CountryEntityToViewDataMapper_Factory create(Provider countriesProviderFactory, Provider documentTypeMapperFactory) {
        return new CountryEntityToViewDataMapper_Factory(countriesProviderFactory, documentTypeMapperFactory);
    }

    /**
     * Lets callers that already hold both dependencies build the mapper directly, without going
     * through the Providers.
     */
    public static CountryEntityToViewDataMapper newInstance(LocalisedCountriesProvider localisedCountriesProvider, DocumentTypeEntityToViewDataMapper documentTypeEntityToViewDataMapper) {
        return new CountryEntityToViewDataMapper(localisedCountriesProvider, documentTypeEntityToViewDataMapper);
    }

    @Override
    public CountryEntityToViewDataMapper get() {
        // The Providers are raw, so each value is cast here. A Provider bound to the wrong type
        // fails with ClassCastException at this call, not when the factory is built.
        return newInstance((LocalisedCountriesProvider) this.countriesProviderSource.get(), (DocumentTypeEntityToViewDataMapper) this.documentTypeMapperSource.get());
    }
}
