/*
 * Produces DocumentSchemeValidityChecksRemoteDataSource objects from a SchemeRequirementsApi.
 * get() takes the API from the provider, and newInstance passes it to the data source constructor,
 * so each call builds a new data source.
 */
package com.renbelia.mobile.android.yotisdkcore.validity_checks.data.remote;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.k.SchemeRequirementsApi;

public final class DocumentSchemeValidityChecksRemoteDataSource_Factory
        implements Factory<DocumentSchemeValidityChecksRemoteDataSource> {

    private final Provider<SchemeRequirementsApi> apiServiceProvider;

    public DocumentSchemeValidityChecksRemoteDataSource_Factory(
            Provider<SchemeRequirementsApi> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * The parameter name differs from the field, but the provider is stored unchanged, so create()
     * is equivalent to calling the constructor.
     */
    public static DocumentSchemeValidityChecksRemoteDataSource_Factory create(
            Provider<SchemeRequirementsApi> schemeRequirementsApiProvider) {
        return new DocumentSchemeValidityChecksRemoteDataSource_Factory(schemeRequirementsApiProvider);
    }

    public static DocumentSchemeValidityChecksRemoteDataSource newInstance(
            SchemeRequirementsApi schemeRequirementsApi) {
        return new DocumentSchemeValidityChecksRemoteDataSource(schemeRequirementsApi);
    }

    @Override
    public DocumentSchemeValidityChecksRemoteDataSource get() {
        return newInstance(apiServiceProvider.get());
    }
}
