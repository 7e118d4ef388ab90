/*
 * Builds NfcPassportCountriesRepository objects around a StringListSource: the constructor and
 * create store the source's provider, and each get() fetches a source from it and wraps that
 * source in a new repository through newInstance.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.renbelia.mobile.android.documentcapture.id.mapper.StringListSource;

public final class NfcPassportCountriesRepository_Factory implements Factory<NfcPassportCountriesRepository> {

    private final Provider<StringListSource> dataSourceProvider;

    public NfcPassportCountriesRepository_Factory(Provider<StringListSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static NfcPassportCountriesRepository_Factory create(Provider<StringListSource> dataSourceProvider) {
        return new NfcPassportCountriesRepository_Factory(dataSourceProvider);
    }

    public static NfcPassportCountriesRepository newInstance(StringListSource dataSource) {
        return new NfcPassportCountriesRepository(dataSource);
    }

    @Override
    public NfcPassportCountriesRepository get() {
        // The source provider is queried on every call, so whether repositories share one source
        // depends on that provider.
        return newInstance(dataSourceProvider.get());
    }
}
