package com.renbelia.mobile.android.yotisdkcore.validity_checks.data;

import Ud.c_2;

import Wc.e_2;

import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper;
import com.renbelia.mobile.android.yotisdkcore.mappers.DocumentSchemeValidityCheckDataToEntityMapper;

/**
 * Builds a repository from four dependencies. They are looked up only inside get(), so creating
 * the factory builds none of them.
 */
public final class DocumentSchemeValidityChecksRepository_Factory

        implements e_2<DocumentSchemeValidityChecksRepository> {

    private final c_2<DocumentSchemeValidityChecksDataSource> dataSourceProvider;

    private final c_2<DocumentSchemeAssessmentEntityToValidityCheckRequestMapper> requestMapperProvider;

    private final c_2<DocumentSchemeValidityCheckDataToEntityMapper> mapperProvider;

    private final c_2<RemoteErrorToYdsErrorMapper> errorMapperProvider;

    public DocumentSchemeValidityChecksRepository_Factory(
            c_2<DocumentSchemeValidityChecksDataSource> dataSourceProvider,
            c_2<DocumentSchemeAssessmentEntityToValidityCheckRequestMapper> requestMapperProvider,
            c_2<DocumentSchemeValidityCheckDataToEntityMapper> mapperProvider,
            c_2<RemoteErrorToYdsErrorMapper> errorMapperProvider
    ) {
        this.dataSourceProvider = dataSourceProvider;
        this.requestMapperProvider = requestMapperProvider;
        this.mapperProvider = mapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static DocumentSchemeValidityChecksRepository_Factory create(
            c_2<DocumentSchemeValidityChecksDataSource> dataSourceProvider,
            c_2<DocumentSchemeAssessmentEntityToValidityCheckRequestMapper> requestMapperProvider,
            c_2<DocumentSchemeValidityCheckDataToEntityMapper> mapperProvider,
            c_2<RemoteErrorToYdsErrorMapper> errorMapperProvider
    ) {
        return new DocumentSchemeValidityChecksRepository_Factory(dataSourceProvider,
                                                                  requestMapperProvider,
                                                                  mapperProvider,
                                                                  errorMapperProvider);
    }

    /**
     * Arguments follow the repository constructor's order: data source, request mapper,
     * data-to-entity mapper, error mapper. Every call constructs a new repository.
     */
    public static DocumentSchemeValidityChecksRepository newInstance(
            DocumentSchemeValidityChecksDataSource dataSource,
            DocumentSchemeAssessmentEntityToValidityCheckRequestMapper requestMapper,
            DocumentSchemeValidityCheckDataToEntityMapper mapper,
            RemoteErrorToYdsErrorMapper errorMapper
    ) {
        return new DocumentSchemeValidityChecksRepository(dataSource,
                                                          requestMapper,
                                                          mapper,
                                                          errorMapper);
    }

    /**
     * All four lookups run again on every call, in field order, before the repository is built.
     * Nothing is cached here, so any sharing depends on what each lookup returns.
     */
    @Override
    public DocumentSchemeValidityChecksRepository get() {
        return newInstance(dataSourceProvider.get(),
                           requestMapperProvider.get(),
                           mapperProvider.get(),
                           errorMapperProvider.get());
    }

}
