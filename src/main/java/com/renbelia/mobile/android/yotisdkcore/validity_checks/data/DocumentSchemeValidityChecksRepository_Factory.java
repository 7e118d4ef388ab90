/*
 * Assembles a DocumentSchemeValidityChecksRepository from four collaborators, each held behind its
 * own Provider: the data source, the request mapper, the
 * DocumentSchemeValidityCheckDataToEntityMapper and the RemoteErrorToYdsErrorMapper. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * asks each provider once and passes the results to newInstance. Callers that already hold the
 * four objects can call newInstance directly and skip the providers.
 */
package com.renbelia.mobile.android.yotisdkcore.validity_checks.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper;
import com.renbelia.mobile.android.yotisdkcore.mappers.DocumentSchemeValidityCheckDataToEntityMapper;

public final class DocumentSchemeValidityChecksRepository_Factory

        implements Factory<DocumentSchemeValidityChecksRepository> {

    private final Provider<DocumentSchemeValidityChecksDataSource> dataSourceProvider;

    private final Provider<DocumentSchemeAssessmentEntityToValidityCheckRequestMapper> requestMapperProvider;

    private final Provider<DocumentSchemeValidityCheckDataToEntityMapper> mapperProvider;

    private final Provider<RemoteErrorToYdsErrorMapper> errorMapperProvider;

    public DocumentSchemeValidityChecksRepository_Factory(
            Provider<DocumentSchemeValidityChecksDataSource> dataSourceProvider,
            Provider<DocumentSchemeAssessmentEntityToValidityCheckRequestMapper> requestMapperProvider,
            Provider<DocumentSchemeValidityCheckDataToEntityMapper> mapperProvider,
            Provider<RemoteErrorToYdsErrorMapper> errorMapperProvider
    ) {
        // Storing providers rather than instances defers building the dependencies until get(),
        // and lets each get() see the providers' current values.
        this.dataSourceProvider = dataSourceProvider;
        this.requestMapperProvider = requestMapperProvider;
        this.mapperProvider = mapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static DocumentSchemeValidityChecksRepository_Factory create(
            Provider<DocumentSchemeValidityChecksDataSource> dataSourceProvider,
            Provider<DocumentSchemeAssessmentEntityToValidityCheckRequestMapper> requestMapperProvider,
            Provider<DocumentSchemeValidityCheckDataToEntityMapper> mapperProvider,
            Provider<RemoteErrorToYdsErrorMapper> errorMapperProvider
    ) {
        return new DocumentSchemeValidityChecksRepository_Factory(dataSourceProvider,
                                                                  requestMapperProvider,
                                                                  mapperProvider,
                                                                  errorMapperProvider);
    }

    public static DocumentSchemeValidityChecksRepository newInstance(
            DocumentSchemeValidityChecksDataSource dataSource,
            DocumentSchemeAssessmentEntityToValidityCheckRequestMapper requestMapper,
            DocumentSchemeValidityCheckDataToEntityMapper mapper,
            RemoteErrorToYdsErrorMapper errorMapper
    ) {
        // The repository constructor takes its arguments in this fixed order: data source, request
        // mapper, data-to-entity mapper, error mapper.
        return new DocumentSchemeValidityChecksRepository(dataSource,
                                                          requestMapper,
                                                          mapper,
                                                          errorMapper);
    }

    @Override
    public DocumentSchemeValidityChecksRepository get() {
        // Each provider is queried on every call and the repository is built anew, so this factory
        // returns a separate repository per get(). Any sharing of the four dependencies comes only
        // from what the providers themselves return.
        return newInstance(dataSourceProvider.get(),
                           requestMapperProvider.get(),
                           mapperProvider.get(),
                           errorMapperProvider.get());
    }

}
