package com.solraria.kaas.core.repository.di.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedDeviceIdCache by passing the SharedDeviceIdCacheImpl from implProvider through
 * the module, which returns that same instance.
 */
public final class CacheSharedDeviceIdFactory implements Factory {

    private final RepositoryModule module;

    private final Provider implProvider;

    private CacheSharedDeviceIdFactory(RepositoryModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static CacheSharedDeviceIdFactory create(RepositoryModule module,
                                                    Provider implProvider) {
        return new CacheSharedDeviceIdFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // implProvider must yield a SharedDeviceIdCacheImpl, otherwise the cast throws
        // ClassCastException.
        return (com.solraria.kaas.core.repository.cache.SharedDeviceIdCache) Preconditions.checkNotNullFromProvides(module.provideCacheSharedDeviceId((com.solraria.kaas.core.repository.cache.SharedDeviceIdCacheImpl) implProvider.get()));
    }

}
