/*
 * Supplies the SharedDeviceIdCache binding: each get call takes the object from implProvider,
 * passes it to RepositoryModule.provideCacheSharedDeviceId and returns the result through i_2.d.
 */
package com.solraria.kaas.core.repository.di.dagger.module;

import Ud.c_2;

import Wc.e_2;
import Wc.i_2;

public final class CacheSharedDeviceIdFactory implements e_2 {

    private final RepositoryModule module;

    private final c_2 implProvider;

    private CacheSharedDeviceIdFactory(RepositoryModule module, c_2 implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static CacheSharedDeviceIdFactory create(RepositoryModule module,
                                                    c_2 implProvider) {
        return new CacheSharedDeviceIdFactory(module, implProvider);
    }

    @Override
    public final Object get() {
        // The cast to SharedDeviceIdCacheImpl throws ClassCastException if implProvider returns
        // another type.
        return (com.solraria.kaas.core.repository.cache.SharedDeviceIdCache) i_2.d(module.provideCacheSharedDeviceId((com.solraria.kaas.core.repository.cache.SharedDeviceIdCacheImpl) implProvider.get()));
    }

}
