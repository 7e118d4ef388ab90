/*
 * Supplies the EcuMessageCache binding by handing the object from implProvider to
 * RepositoryModule.provideCacheEcuMessage on each get call.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

public final class CacheEcuMessageFactory implements e_2 {

    private final RepositoryModule module;

    private final c_2 implProvider;

    private CacheEcuMessageFactory(RepositoryModule module, c_2 implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static CacheEcuMessageFactory create(RepositoryModule module, c_2 implProvider) {
        return new CacheEcuMessageFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // A fresh value is requested from implProvider on each call, and anything that is not an
        // EcuMessageCacheImpl fails the cast with ClassCastException.
        return (com.solraria.kaas.core.repository.cache.EcuMessageCache) i_2.d(module.provideCacheEcuMessage((com.solraria.kaas.core.repository.cache.EcuMessageCacheImpl) implProvider.get()));
    }
}
