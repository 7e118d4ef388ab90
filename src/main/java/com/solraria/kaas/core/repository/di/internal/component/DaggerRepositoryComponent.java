/*
 * Builds and wires the repository object graph from a RepositoryModule: the Builder checks that a
 * module was supplied, and RepositoryComponentImpl turns the module and the mapper, cache, data
 * source and repository factories into a chain of Providers in initialize. Most providers are
 * wrapped in DoubleCheck, so each object is built lazily on its first get() and then reused for
 * the life of one component instance. The two inject methods consume the graph: they pull finished
 * repositories, the RestApi or the virtual key out of it and hand them to the target's injector.
 */
package com.solraria.kaas.core.repository.di.internal.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.solraria.kaas.core.repository.EcuCommandRepository;
import com.solraria.kaas.core.repository.EcuMessageRepository;
import com.solraria.kaas.core.repository.RepositoryFactory;
import com.solraria.kaas.core.repository.RepositoryFactoryInjector;
import com.solraria.kaas.core.repository.RtcSyncRepository;
import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.repository.cache.EcuCommandCacheFactory;
import com.solraria.kaas.core.repository.cache.EcuMessageCacheFactory;
import com.solraria.kaas.core.repository.cache.VirtualKeyCacheFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideBluetoothNameFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideCommandPrivateFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideEcuCommandCacheFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideEcuCommandRepositoryFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideEcuMessageCacheFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideEcuMessageRepositoryFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideEncodedMessageFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideIdFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideLocalDataSourceFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideRestApiFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideRtcSyncRepositoryFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideSerialNumberModuleFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideVirtualKeyCacheFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideVirtualKeyFactory;
import com.solraria.kaas.core.repository.di.internal.module.ProvideVirtualKeyRepositoryFactory;
import com.solraria.kaas.core.repository.di.internal.module.RepositoryModule;
import com.solraria.kaas.core.repository.data.ClientDeviceDataRepository;
import com.solraria.kaas.core.repository.data.ClientDeviceDataRepositoryFactory;
import com.solraria.kaas.core.repository.data.EcuCommandDataRepositoryFactory;
import com.solraria.kaas.core.repository.data.EcuMessageDataRepositoryFactory;
import com.solraria.kaas.core.repository.data.RtcSyncDataRepositoryFactory;
import com.solraria.kaas.core.repository.data.VirtualKeyDataRepositoryFactory;
import com.solraria.kaas.core.repository.data.command.EcuCommandHolder;
import com.solraria.kaas.core.repository.data.command.EcuCommandHolderInjector;
import com.solraria.kaas.core.repository.data.datasource.ClientDeviceDataSourceFactory;
import com.solraria.kaas.core.repository.data.datasource.EcuCommandDataSourceFactory;
import com.solraria.kaas.core.repository.data.datasource.EcuMessageDataSourceFactory;
import com.solraria.kaas.core.repository.data.datasource.RtcSyncDataSourceFactory;
import com.solraria.kaas.core.repository.data.datasource.VirtualKeyDataSourceFactory;
import com.solraria.kaas.core.repository.entity.mapper.EcuCommandEntityMapperFactory;
import com.solraria.kaas.core.repository.entity.mapper.ModuleTypeMapperFactory;
import com.solraria.kaas.core.repository.entity.mapper.NumberOfActionsMapperFactory;
import com.solraria.kaas.core.repository.mapper.EcuCommandDataMapperFactory;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.RestClientFactory;
import com.solraria.kaas.core.repository.net.mapper.EcuCommandMapperFactory;
import com.solraria.kaas.core.repository.net.mapper.EcuCommandNetworkMapperFactory;
import com.solraria.kaas.core.repository.net.mapper.IdMapperFactory;

/**
 * Holds only the nested Builder and implementation; callers obtain a RepositoryComponent through
 * the Builder rather than through this class.
 */
@SuppressWarnings("checkstyle:all")
public final class DaggerRepositoryComponent {

    /**
     * Private so the holder class cannot be instantiated.
     */
    private DaggerRepositoryComponent() {
        //NOOP
    }

    public static final class Builder {
        /**
         * Stays null until repositoryModule() is called; build() refuses to continue while it is
         * null.
         */
        private RepositoryModule repositoryModule;

        public final Builder repositoryModule(RepositoryModule module) {
            // A null module fails here with a NullPointerException from Preconditions instead of
            // surfacing later inside a provider; returning this allows chaining into build().
            this.repositoryModule = Preconditions.checkNotNull(module);
            return this;
        }

        public final RepositoryComponent build() {
            // Throws IllegalStateException naming RepositoryModule when the builder method was
            // never called, so a component never exists without a module.
            Preconditions.checkBuilderRequirement(this.repositoryModule, RepositoryModule.class);
            // Each call builds a fresh component with fresh DoubleCheck providers, so cached
            // objects are shared within one component but not across two components built from the
            // same builder.
            return new RepositoryComponentImpl(this.repositoryModule);
        }

        /**
         * Package-private, so only code in this package, such as DefaultComponentFactory, can
         * start a build.
         */
        Builder() {
            //NOOP
        }

    }

    /**
     * Keeps one Provider field per graph node; the fields are raw Providers, which is why the
     * inject methods cast each get() result.
     */
    static final class RepositoryComponentImpl implements RepositoryComponent {

        private final RepositoryComponentImpl repositoryComponentImpl = this;
        private final RepositoryModule repositoryModule;
        private Provider idMapper;
        private Provider ecuCommandNetworkMapper;
        private Provider ecuCommandEntityMapper;
        private Provider ecuCommandMapper;
        /**
         * serialNumberModule through virtualKeyProvider are assigned module factories directly,
         * without DoubleCheck, so this component adds no caching to them.
         */
        private Provider serialNumberModule;
        private Provider bluetoothNameProvider;
        private Provider encodedMessageProvider;
        private Provider idProvider;
        private Provider commandPrivateProvider;
        private Provider virtualKeyProvider;
        /**
         * A single DoubleCheck-wrapped client built from nine providers; restApiProvider depends
         * on it, so every data source built from restApiProvider gets one shared RestApi per
         * component.
         */
        private Provider retrofitProvider;
        private Provider restApiProvider;
        private Provider dataSourceProvider;
        private Provider clientDeviceDataRepositoryProvider;
        /**
         * Shared by the EcuCommand, EcuMessage and VirtualKey cache factories, so all three caches
         * receive the same local data source instance.
         */
        private Provider localDataSourceProvider;
        private Provider cacheDataSourceProvider;
        private Provider ecuMessageVersionProvider;
        private Provider mapperProvider;
        private Provider validityEndDataSourceProvider;
        private Provider intervalStartDateProvider;
        private Provider ecuCommandRepositoryProvider;
        private Provider cacheIdProvider;
        private Provider validityStartDateProvider;
        private Provider clientDeviceActionsProvider;
        private Provider flagClientDevicePublicKeyOnlineProvider;
        private Provider ecuMessageRepositoryProvider;
        private Provider intervalEndDateProvider;
        private Provider flagOnlineProvider;
        private Provider rtcSyncProvider;
        private Provider actionsAllowedProvider;
        private Provider sharedDevicePublicKeyProvider;
        private Provider numberOfActionsProvider;
        private Provider numberOfActionsMapperProvider;
        private Provider moduleTypeProvider;
        private Provider slotIdProvider;
        private Provider virtualKeyRepositoryProvider;

        @Override
        public final void inject(RepositoryFactory instance) {
            // Each get() here resolves its whole dependency chain on first use; for example
            // ecuCommandRepositoryProvider.get() builds intervalStartDateProvider, which builds
            // validityEndDataSourceProvider, which in turn needs restApiProvider,
            // ecuMessageVersionProvider and mapperProvider. Later calls on the same component
            // return the cached objects.
            RepositoryFactoryInjector.injectClientDeviceDataRepository(instance, (ClientDeviceDataRepository) this.clientDeviceDataRepositoryProvider.get());
            RepositoryFactoryInjector.injectEcuCommandRepository(instance, (EcuCommandRepository) this.ecuCommandRepositoryProvider.get());
            RepositoryFactoryInjector.injectEcuMessageRepository(instance, (EcuMessageRepository) this.ecuMessageRepositoryProvider.get());
            RepositoryFactoryInjector.injectRtcSyncRepository(instance, (RtcSyncRepository) this.rtcSyncProvider.get());
            RepositoryFactoryInjector.injectVirtualKeyRepository(instance, (VirtualKeyRepository) this.virtualKeyRepositoryProvider.get());
            // The RestApi injected here is the same instance that restApiProvider hands to every
            // data source built from it, because that provider is DoubleCheck-wrapped.
            RepositoryFactoryInjector.injectRestApi(instance, (RestApi) this.restApiProvider.get());
        }

        @Override
        public final void inject(EcuCommandHolder instance) {
            // Calls the module's virtual key method directly instead of going through
            // virtualKeyProvider, so each injection asks the module again, with no caching added
            // by this component.
            EcuCommandHolderInjector.inject(instance, ProvideVirtualKeyFactory.provideVirtualKey(this.repositoryModule));
        }

        /**
         * The module is kept in a field as well as passed to initialize because
         * inject(EcuCommandHolder) reads it after construction.
         */
        private RepositoryComponentImpl(RepositoryModule repositoryModule) {
            this.repositoryModule = repositoryModule;
            initialize(repositoryModule);
        }

        /**
         * Order matters: each factory receives Provider fields by reference at creation, so every
         * field must be assigned before the line that passes it on, otherwise the factory captures
         * null. The wrapped objects are not built here; DoubleCheck defers their construction to
         * the first get().
         */
        private void initialize(final RepositoryModule repositoryModuleParam) {
            idMapper = DoubleCheck.provider(IdMapperFactory.create());
            ecuCommandNetworkMapper = DoubleCheck.provider(EcuCommandNetworkMapperFactory.create());
            ecuCommandEntityMapper = DoubleCheck.provider(EcuCommandEntityMapperFactory.create());
            // Reuses the same ecuCommandNetworkMapper provider that RestClientFactory receives
            // below, so the command mapper and the REST client share one network mapper instance.
            ecuCommandMapper = DoubleCheck.provider(EcuCommandMapperFactory.create(ecuCommandNetworkMapper, ecuCommandEntityMapper));
            serialNumberModule = ProvideSerialNumberModuleFactory.create(repositoryModuleParam);
            bluetoothNameProvider = ProvideBluetoothNameFactory.create(repositoryModuleParam);
            encodedMessageProvider = ProvideEncodedMessageFactory.create(repositoryModuleParam);
            idProvider = ProvideIdFactory.create(repositoryModuleParam);
            commandPrivateProvider = ProvideCommandPrivateFactory.create(repositoryModuleParam);
            virtualKeyProvider = ProvideVirtualKeyFactory.create(repositoryModuleParam);
            retrofitProvider = DoubleCheck.provider(RestClientFactory.create(idMapper, ecuCommandNetworkMapper, ecuCommandMapper, serialNumberModule, bluetoothNameProvider, encodedMessageProvider, idProvider, commandPrivateProvider, virtualKeyProvider));
            // Takes the module together with the cached retrofitProvider, and is itself cached, so
            // at most one RestApi exists per component.
            restApiProvider = DoubleCheck.provider(ProvideRestApiFactory.create(repositoryModuleParam, retrofitProvider));
            dataSourceProvider = DoubleCheck.provider(ClientDeviceDataSourceFactory.create(restApiProvider));
            clientDeviceDataRepositoryProvider = DoubleCheck.provider(ClientDeviceDataRepositoryFactory.create(dataSourceProvider));
            localDataSourceProvider = DoubleCheck.provider(ProvideLocalDataSourceFactory.create(repositoryModuleParam));
            cacheDataSourceProvider = DoubleCheck.provider(EcuCommandCacheFactory.create(localDataSourceProvider));
            // Same pattern for each feature below: a data-level cache or repository factory is
            // built first, then passed with the module to a Provide factory whose result is what
            // later nodes and the inject methods use.
            ecuMessageVersionProvider = DoubleCheck.provider(ProvideEcuCommandCacheFactory.create(repositoryModuleParam, cacheDataSourceProvider));
            mapperProvider = DoubleCheck.provider(EcuCommandDataMapperFactory.create());
            validityEndDataSourceProvider = DoubleCheck.provider(EcuCommandDataSourceFactory.create(restApiProvider, ecuMessageVersionProvider, mapperProvider));
            intervalStartDateProvider = DoubleCheck.provider(EcuCommandDataRepositoryFactory.create(validityEndDataSourceProvider));
            ecuCommandRepositoryProvider = DoubleCheck.provider(ProvideEcuCommandRepositoryFactory.create(repositoryModuleParam, intervalStartDateProvider));
            cacheIdProvider = DoubleCheck.provider(EcuMessageCacheFactory.create(localDataSourceProvider));
            validityStartDateProvider = DoubleCheck.provider(ProvideEcuMessageCacheFactory.create(repositoryModuleParam, cacheIdProvider));
            clientDeviceActionsProvider = DoubleCheck.provider(EcuMessageDataSourceFactory.create(validityStartDateProvider, restApiProvider));
            // ecuCommandEntityMapper is shared here as well, so the command mapper and the message
            // repository use one entity mapper per component.
            flagClientDevicePublicKeyOnlineProvider = DoubleCheck.provider(EcuMessageDataRepositoryFactory.create(clientDeviceActionsProvider, ecuCommandEntityMapper));
            ecuMessageRepositoryProvider = DoubleCheck.provider(ProvideEcuMessageRepositoryFactory.create(repositoryModuleParam, flagClientDevicePublicKeyOnlineProvider));
            intervalEndDateProvider = DoubleCheck.provider(RtcSyncDataSourceFactory.create(restApiProvider));
            flagOnlineProvider = DoubleCheck.provider(RtcSyncDataRepositoryFactory.create(intervalEndDateProvider));
            rtcSyncProvider = DoubleCheck.provider(ProvideRtcSyncRepositoryFactory.create(repositoryModuleParam, flagOnlineProvider));
            actionsAllowedProvider = DoubleCheck.provider(VirtualKeyCacheFactory.create(localDataSourceProvider));
            sharedDevicePublicKeyProvider = DoubleCheck.provider(ProvideVirtualKeyCacheFactory.create(repositoryModuleParam, actionsAllowedProvider));
            numberOfActionsProvider = DoubleCheck.provider(VirtualKeyDataSourceFactory.create(sharedDevicePublicKeyProvider, restApiProvider));
            // Mapper factories take no dependencies, so they can be created at any point before
            // slotIdProvider.
            numberOfActionsMapperProvider = DoubleCheck.provider(NumberOfActionsMapperFactory.create());
            moduleTypeProvider = DoubleCheck.provider(ModuleTypeMapperFactory.create());
            slotIdProvider = DoubleCheck.provider(VirtualKeyDataRepositoryFactory.create(numberOfActionsProvider, numberOfActionsMapperProvider, moduleTypeProvider));
            // Last node; inject(RepositoryFactory) reads it, so it must be assigned before any
            // inject call, which the constructor ensures by running initialize.
            virtualKeyRepositoryProvider = DoubleCheck.provider(ProvideVirtualKeyRepositoryFactory.create(repositoryModuleParam, slotIdProvider));
        }

    }

}
