package com.renbelia.mobile.android.documentcapture.view.selection;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper;

/**
 * Each get() builds a new mapper and asks both sources again, so whether the provider and type
 * mapper are shared depends on those sources.
 */
public final class CountryEntityToViewDataMapper_Factory implements e_2 {
    private final c_2 countriesProviderSource;
    private final c_2 documentTypeMapperSource;

    public CountryEntityToViewDataMapper_Factory(c_2 countriesProviderFactory, c_2 documentTypeMapperFactory) {
        this.countriesProviderSource = countriesProviderFactory;
        this.documentTypeMapperSource = documentTypeMapperFactory;
    }

    public static CountryEntityToViewDataMapper_Factory create(c_2 countriesProviderFactory, c_2 documentTypeMapperFactory) {
        return new CountryEntityToViewDataMapper_Factory(countriesProviderFactory, documentTypeMapperFactory);
    }

    public static CountryEntityToViewDataMapper newInstance(LocalisedCountriesProvider localisedCountriesProvider, DocumentTypeEntityToViewDataMapper documentTypeEntityToViewDataMapper) {
        return new CountryEntityToViewDataMapper(localisedCountriesProvider, documentTypeEntityToViewDataMapper);
    }

    @Override
    public CountryEntityToViewDataMapper get() {
        // These casts are not checked at compile time. A source that yields the wrong type fails
        // here with ClassCastException.
        return newInstance((LocalisedCountriesProvider) this.countriesProviderSource.get(), (DocumentTypeEntityToViewDataMapper) this.documentTypeMapperSource.get());
    }
}
