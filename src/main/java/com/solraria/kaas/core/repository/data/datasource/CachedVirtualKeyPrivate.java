/*
 * Cache-only VirtualKeyPrivate over an EcuMessageCache: every method reads from or clears the
 * cache and never uses the network.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.cache.EcuMessageCache;
import com.solraria.kaas.core.repository.entity.EcuMessage;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;

final class CachedVirtualKeyPrivate implements VirtualKeyPrivate {

    private final EcuMessageCache cache;

    CachedVirtualKeyPrivate(EcuMessageCache cache) {
        this.cache = cache;
    }

    @Override
    public final Flowable<List<EcuMessage>> getEcuMessages(String sharedDeviceId) {
        return cache.get(sharedDeviceId);
    }

    @Override
    public final Single<List<EcuMessage>> getEcuMessages(List<String> sharedDeviceIds) {
        // The device id list is ignored, and this returns the first emission of the whole cache,
        // so messages for all devices come back. If the source completes without emitting, the
        // result is an error.
        return cache.getAll().firstOrError();
    }

    /**
     * Empties the whole message cache, not only one device's.
     */
    @Override
    public final void clear() {
        cache.evictAll();
    }

    @Override
    public final Flowable<List<EcuMessage>> observeEcuMessages() {
        return cache.getAll();
    }
}
