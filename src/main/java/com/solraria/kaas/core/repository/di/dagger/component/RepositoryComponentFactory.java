/*
 * Builds every repository object up front in create and returns a component whose inject writes
 * them into a RepositoryFactory. All repositories share the one RestApi made here, and each cache
 * belongs to a single data source. Injecting several factories from one component hands them the
 * same instances, while another create call builds a fresh set with empty caches.
 */
package com.solraria.kaas.core.repository.di.dagger.component;

import android.content.Context;

import com.solraria.kaas.core.repository.CertificatePinner;
import com.solraria.kaas.core.repository.HttpLogLevel;
import com.solraria.kaas.core.repository.RepositoryFactoryMembersInjector;
import com.solraria.kaas.core.repository.cache.EcuCommandCacheImpl;
import com.solraria.kaas.core.repository.cache.EcuMessageCacheImpl;
import com.solraria.kaas.core.repository.cache.VirtualKeyCacheImpl;
import com.solraria.kaas.core.repository.data.ClientDeviceDataRepository;
import com.solraria.kaas.core.repository.data.EcuCommandDataRepository;
import com.solraria.kaas.core.repository.data.EcuMessageDataRepository;
import com.solraria.kaas.core.repository.data.RtcSyncDataRepository;
import com.solraria.kaas.core.repository.data.VirtualKeyDataRepository;
import com.solraria.kaas.core.repository.data.datasource.ClientDeviceDataStoreFactory;
import com.solraria.kaas.core.repository.data.datasource.EcuCommandSyncParcel;
import com.solraria.kaas.core.repository.data.datasource.EcuMessageDataSource;
import com.solraria.kaas.core.repository.data.datasource.RtcSyncDataStoreFactory;
import com.solraria.kaas.core.repository.data.datasource.VirtualKeyDataSource;
import com.solraria.kaas.core.repository.entity.mapper.EcuMessageEntityDataMapper;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyEntityDataMapper;
import com.solraria.kaas.core.repository.entity.mapper.VirtualKeyPrivateDataMapper;
import com.solraria.kaas.core.repository.mapper.EcuCommandPrivateDataMapper;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.RestApiClient;
import com.solraria.kaas.core.repository.net.mapper.EcuMessageMapper;
import com.solraria.kaas.core.repository.net.mapper.RequestMapper;
import com.solraria.kaas.core.repository.net.mapper.VirtualKeyMapper;

import java.util.Arrays;

/**
 * Builds the repository component: one REST client for the middleware, the caches, and the
 * repositories over their data sources, handed to RepositoryFactory by its members injector.
 */
public final class RepositoryComponentFactory {

    /**
     * Log level, retry count, timeout, throwables and pinner go unchanged into the REST client.
     * throwables is wrapped by Arrays.asList as a fixed-size list backed by the array, so a null
     * array fails here.
     */
    public RepositoryComponent create(Context context, HttpLogLevel httpLogLevel, int retryNumber,
                                      Throwable[] throwables, long timeout, CertificatePinner certificatePinner) {
        // The three mappers are made here and owned by this client alone.
        final RestApi restApi = new RestApiClient(new VirtualKeyMapper(), new EcuMessageMapper(), new RequestMapper(),
                timeout, retryNumber, Arrays.asList(throwables), httpLogLevel, certificatePinner, context);
        // This data source alone holds the key cache, which starts empty on every create.
        final VirtualKeyDataRepository virtualKeyRepository = new VirtualKeyDataRepository(
                new VirtualKeyDataSource(new VirtualKeyCacheImpl(), restApi),
                new VirtualKeyEntityDataMapper(), new VirtualKeyPrivateDataMapper());
        // The message cache is likewise private to its data source.
        final EcuMessageDataRepository ecuMessageRepository = new EcuMessageDataRepository(
                new EcuMessageDataSource(new EcuMessageCacheImpl(), restApi), new EcuMessageEntityDataMapper());
        // The command cache is handed to the sync parcel together with the shared RestApi and its
        // own mapper.
        final EcuCommandDataRepository ecuCommandRepository = new EcuCommandDataRepository(
                new EcuCommandSyncParcel(restApi, new EcuCommandCacheImpl(), new EcuCommandPrivateDataMapper()));
        // Both of these factories only wrap restApi, and neither holds a cache.
        final RtcSyncDataRepository rtcSyncRepository = new RtcSyncDataRepository(new RtcSyncDataStoreFactory(restApi));
        final ClientDeviceDataRepository clientDeviceRepository = new ClientDeviceDataRepository(
                new ClientDeviceDataStoreFactory(restApi));
        // RepositoryComponent has a single method, so a lambda serves as the component. It
        // captures the instances built above, so injecting constructs nothing new.
        return repositoryFactory -> {
            RepositoryFactoryMembersInjector.injectRestApi(repositoryFactory, restApi);
            RepositoryFactoryMembersInjector.injectVirtualKeyRepository(repositoryFactory, virtualKeyRepository);
            RepositoryFactoryMembersInjector.injectEcuMessageRepository(repositoryFactory, ecuMessageRepository);
            RepositoryFactoryMembersInjector.injectEcuCommandRepository(repositoryFactory, ecuCommandRepository);
            RepositoryFactoryMembersInjector.injectRtcSyncRepository(repositoryFactory, rtcSyncRepository);
            RepositoryFactoryMembersInjector.injectClientDeviceRepository(repositoryFactory, clientDeviceRepository);
        };
    }
}
