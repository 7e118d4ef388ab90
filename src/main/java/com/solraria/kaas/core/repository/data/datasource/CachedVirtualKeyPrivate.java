package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.cache.EcuMessageCache;
import com.solraria.kaas.core.repository.entity.EcuMessageEntity;

import java.util.List;

import sd.A_2;
import sd.i_2;

/**
 * Cache-only message source; it is the only implementation here that supports observing and
 * clearing.
 */
final class CachedVirtualKeyPrivate implements VirtualKeyPrivate {

    private final EcuMessageCache cache;

    CachedVirtualKeyPrivate(EcuMessageCache cache) {
        this.cache = cache;
    }

    @Override
    public final i_2<List<EcuMessageEntity>> getEcuMessages(String targetId) {
        return cache.get(targetId);
    }

    /**
     * The id list is ignored; every cached entry is returned.
     */
    @Override
    public final A_2<List<EcuMessageEntity>> getEcuMessages(List<String> chatAddress) {
        return cache.getAll().J();
    }

    /**
     * Empties the whole message cache, not only one contact.
     */
    @Override
    public final void clear() {
        cache.evictAll();
    }

    @Override
    public final i_2<List<EcuMessageEntity>> observeEcuMessages() {
        return cache.getAll();
    }
}
