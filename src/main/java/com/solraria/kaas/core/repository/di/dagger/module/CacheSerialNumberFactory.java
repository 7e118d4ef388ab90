package com.solraria.kaas.core.repository.di.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SerialNumberCache by passing the SerialNumberCacheImpl from implProvider through the
 * module, which returns that same instance.
 */
public final class CacheSerialNumberFactory implements Factory {

    private final RepositoryModule module;

    private final Provider implProvider;

    private CacheSerialNumberFactory(RepositoryModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static CacheSerialNumberFactory create(RepositoryModule module,
                                                  Provider implProvider) {
        return new CacheSerialNumberFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // implProvider must yield a SerialNumberCacheImpl, otherwise the cast throws
        // ClassCastException.
        return (com.solraria.kaas.core.repository.cache.SerialNumberCache) Preconditions.checkNotNullFromProvides(module.provideCacheSerialNumber((com.solraria.kaas.core.repository.cache.SerialNumberCacheImpl) implProvider.get()));
    }

}
