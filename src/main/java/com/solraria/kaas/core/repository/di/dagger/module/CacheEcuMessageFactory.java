package com.solraria.kaas.core.repository.di.dagger.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the EcuMessageCache by passing the EcuMessageCacheImpl from implProvider through the
 * module.
 */
public final class CacheEcuMessageFactory implements Factory {

    private final RepositoryModule module;

    private final Provider implProvider;

    private CacheEcuMessageFactory(RepositoryModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static CacheEcuMessageFactory create(RepositoryModule module, Provider implProvider) {
        return new CacheEcuMessageFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // implProvider must yield an EcuMessageCacheImpl, or the cast throws ClassCastException.
        return (com.solraria.kaas.core.repository.cache.EcuMessageCache) Preconditions.checkNotNullFromProvides(module.provideCacheEcuMessage((com.solraria.kaas.core.repository.cache.EcuMessageCacheImpl) implProvider.get()));
    }
}
