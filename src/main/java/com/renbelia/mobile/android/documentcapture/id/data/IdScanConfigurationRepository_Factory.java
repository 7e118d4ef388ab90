/*
 * Builds a DocumentScanDataSource from a scan configuration service, a resource configuration
 * cache store, a locale string and three mappers. The six providers are stored at construction and
 * only queried inside get(), which hands one value from each to newInstance in a fixed order. Each
 * get() returns a new data source built from freshly fetched values. The locale is a bare String,
 * so unlike the other dependencies its type alone does not show what it is; only its third
 * position links it to the constructor's locale parameter.
 */
package com.renbelia.mobile.android.documentcapture.id.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.renbelia.mobile.android.documentcapture.id.data.remote.ScanConfigurationService;
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentInfoMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper;
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeEntityToDataMapper;

public final class IdScanConfigurationRepository_Factory implements Factory<DocumentScanDataSource> {

    private final Provider<ScanConfigurationService> remoteServiceProvider;

    /**
     * Supplies the cache store, passed second, right after the remote service.
     */
    private final Provider<IResourceConfigurationCacheDataStore> cacheDataStoreProvider;

    /**
     * Provides the locale text; a change in position would not be caught by type checking, because
     * only this parameter is a String.
     */
    private final Provider<String> localeProvider;

    private final Provider<DocumentInfoMapper> entityMapperProvider;

    private final Provider<DocumentTypeEntityToDataMapper> documentTypeMapperProvider;

    /**
     * Supplies the mapper from remote errors to the SDK error type, passed last.
     */
    private final Provider<RemoteErrorToYdsErrorMapper> errorMapperProvider;

    public IdScanConfigurationRepository_Factory(
            Provider<ScanConfigurationService> remoteServiceProvider,
            Provider<IResourceConfigurationCacheDataStore> cacheDataStoreProvider,
            Provider<String> localeProvider,
            Provider<DocumentInfoMapper> entityMapperProvider,
            Provider<DocumentTypeEntityToDataMapper> documentTypeMapperProvider,
            Provider<RemoteErrorToYdsErrorMapper> errorMapperProvider
    ) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.cacheDataStoreProvider = cacheDataStoreProvider;
        this.localeProvider = localeProvider;
        this.entityMapperProvider = entityMapperProvider;
        this.documentTypeMapperProvider = documentTypeMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static IdScanConfigurationRepository_Factory create(
            Provider<ScanConfigurationService> remoteServiceProvider,
            Provider<IResourceConfigurationCacheDataStore> cacheDataStoreProvider,
            Provider<String> localeProvider,
            Provider<DocumentInfoMapper> entityMapperProvider,
            Provider<DocumentTypeEntityToDataMapper> documentTypeMapperProvider,
            Provider<RemoteErrorToYdsErrorMapper> errorMapperProvider
                                                              ) {
        // Keeps the constructor's order: remote service, cache, locale, entity mapper, document
        // type mapper, error mapper.
        return new IdScanConfigurationRepository_Factory(
                remoteServiceProvider,
                cacheDataStoreProvider,
                localeProvider,
                entityMapperProvider, documentTypeMapperProvider, errorMapperProvider);
    }

    /**
     * Builds the data source from ready values without providers; get() relies on it, so both
     * routes use the same argument order.
     */
    public static DocumentScanDataSource newInstance(ScanConfigurationService remoteService, IResourceConfigurationCacheDataStore cacheDataStore,
                                                     String locale, DocumentInfoMapper entityMapper,
                                                     DocumentTypeEntityToDataMapper documentTypeMapper,
                                                     RemoteErrorToYdsErrorMapper errorMapper
    ) {
        return new DocumentScanDataSource(remoteService, cacheDataStore, locale, entityMapper, documentTypeMapper, errorMapper);
    }

    /**
     * Queries each provider once per call, in declaration order; a null locale from its provider
     * would be handed on as is.
     */
    @Override
    public DocumentScanDataSource get() {
        return newInstance(remoteServiceProvider.get(),
                cacheDataStoreProvider.get(),
                localeProvider.get(),
                entityMapperProvider.get(),
                documentTypeMapperProvider.get(),
                errorMapperProvider.get()
        );
    }
}
