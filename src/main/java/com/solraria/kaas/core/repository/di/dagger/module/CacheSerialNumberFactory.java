/*
 * Supplies the SerialNumberCache binding: each get call takes the object from implProvider, passes
 * it to RepositoryModule.provideCacheSerialNumber and returns the result through i_2.d.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

public final class CacheSerialNumberFactory implements e_2 {

    private final RepositoryModule module;

    private final c_2 implProvider;

    private CacheSerialNumberFactory(RepositoryModule module, c_2 implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static CacheSerialNumberFactory create(RepositoryModule module,
                                                  c_2 implProvider) {
        return new CacheSerialNumberFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // The cast to SerialNumberCacheImpl throws ClassCastException if implProvider returns
        // another type.
        return (com.solraria.kaas.core.repository.cache.SerialNumberCache) i_2.d(module.provideCacheSerialNumber((com.solraria.kaas.core.repository.cache.SerialNumberCacheImpl) implProvider.get()));
    }

}
