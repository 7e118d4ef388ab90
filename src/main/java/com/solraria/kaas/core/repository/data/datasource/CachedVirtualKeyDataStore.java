package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.cache.VirtualKeyCache;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import sd.A_2;
import sd.i_2;

/**
 * Cache-only store: create, update, revoke and getVirtualKeys always throw, while save, find,
 * observe, enable and clear work on the cache alone.
 */
final class CachedVirtualKeyDataStore implements VirtualKeyDataStore {

    private final VirtualKeyCache cache;

    CachedVirtualKeyDataStore(VirtualKeyCache cache) {
        this.cache = cache;
    }

    /**
     * cacheVirtualKeys is wrapped in a lambda rather than called directly, and it hands back the
     * same list it stores.
     */
    @Override
    public final A_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> saveVirtualKeys(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> stringList) {
        return A_2.D(() -> cacheVirtualKeys(stringList));
    }

    @Override
    public final i_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> observeVirtualKeys() {
        return cache.getAll();
    }

    /**
     * Looks up by one virtual key id, yet yields a list.
     */
    @Override
    public final A_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> findVirtualKeys(String virtualKeyId) {
        return cache.get(virtualKeyId);
    }

    @Override
    public final A_2<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> createVirtualKey(CreateVirtualKeyJsonRequest createVirtualKeyJsonRequest) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public final A_2<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest updateVirtualKeyJsonRequest) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    /**
     * Revoking needs the server, so this store always throws.
     */
    @Override
    public final A_2<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest jsonRequest) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }


    @Override
    public final A_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> getVirtualKeys() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    /**
     * Only the cached entry changes; no request is sent.
     */
    @Override
    public final A_2<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> setVirtualKeyEnabled(String virtualKeyId, boolean enabled) {
        return cache.update(virtualKeyId, enabled);
    }

    @Override
    public final void clear() {
        cache.evictAll();
    }

    /**
     * Puts the whole list, then returns the same instance the caller passed.
     */
    private List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> cacheVirtualKeys(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> ecuCommandPrivates)
            throws Exception {
        cache.put(ecuCommandPrivates);
        return ecuCommandPrivates;
    }

}
