package com.renbelia.mobile.android.documentcapture.id.data;

import Wc.e_2;

import Ud.c_2;

import com.renbelia.mobile.android.documentcapture.id.mapper.StringListSource;

/**
 * Wraps a StringListSource into a new NfcPassportCountriesRepository on each get().
 */
public final class NfcPassportCountriesRepository_Factory implements e_2<NfcPassportCountriesRepository> {

    private final c_2<StringListSource> dataSourceProvider;

    public NfcPassportCountriesRepository_Factory(c_2<StringListSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static NfcPassportCountriesRepository_Factory create(c_2<StringListSource> dataSourceProvider) {
        return new NfcPassportCountriesRepository_Factory(dataSourceProvider);
    }

    public static NfcPassportCountriesRepository newInstance(StringListSource dataSource) {
        return new NfcPassportCountriesRepository(dataSource);
    }

    @Override
    public NfcPassportCountriesRepository get() {
        // The data source provider is read on every call, not when the factory is constructed.
        return newInstance(dataSourceProvider.get());
    }
}
