/*
 * Cache-only VirtualKeyDataStore backed by a VirtualKeyCache. Saving, observing, finding, toggling
 * the enabled state and clearing all go straight to the cache. Create, update, revoke and
 * getVirtualKeys throw UnsupportedOperationException. A save is deferred, so the put runs only
 * when the returned Single is subscribed.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.cache.VirtualKeyCache;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;

final class CachedVirtualKeyDataStore implements VirtualKeyDataStore {

    /**
     * This is the only state, and VirtualKeyDataSource hands the same cache instance to the remote
     * store it builds.
     */
    private final VirtualKeyCache cache;

    CachedVirtualKeyDataStore(VirtualKeyCache cache) {
        this.cache = cache;
    }

    @Override
    public final Single<List<com.solraria.kaas.core.repository.entity.VirtualKey>> saveVirtualKeys(List<com.solraria.kaas.core.repository.entity.VirtualKey> virtualKeys) {
        // fromCallable defers the cache write until subscription, so nothing is stored if the
        // Single is never subscribed. An exception from put reaches the subscriber as an error.
        return Single.fromCallable(() -> cacheVirtualKeys(virtualKeys));
    }

    @Override
    public final Flowable<List<com.solraria.kaas.core.repository.entity.VirtualKey>> observeVirtualKeys() {
        return cache.getAll();
    }

    @Override
    public final Single<List<com.solraria.kaas.core.repository.entity.VirtualKey>> findVirtualKeys(String virtualKeyId) {
        return cache.get(virtualKeyId);
    }

    @Override
    public final Single<com.solraria.kaas.core.repository.entity.VirtualKey> createVirtualKey(CreateVirtualKeyJsonRequest createVirtualKeyJsonRequest) {
        // The exception is thrown at call time instead of coming back as a failing Single, so the
        // caller's code breaks before any subscription.
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public final Single<com.solraria.kaas.core.repository.entity.VirtualKey> updateVirtualKey(UpdateVirtualKeyJsonRequest updateVirtualKeyJsonRequest) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public final Single<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest jsonRequest) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }


    @Override
    public final Single<List<com.solraria.kaas.core.repository.entity.VirtualKey>> getVirtualKeys() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public final Single<com.solraria.kaas.core.repository.entity.VirtualKey> setVirtualKeyEnabled(String virtualKeyId, boolean enabled) {
        return cache.update(virtualKeyId, enabled);
    }

    @Override
    public final void clear() {
        cache.evictAll();
    }

    /**
     * Returns the list it was given, so the saved keys pass on to the subscriber unchanged after
     * the put.
     */
    private List<com.solraria.kaas.core.repository.entity.VirtualKey> cacheVirtualKeys(List<com.solraria.kaas.core.repository.entity.VirtualKey> virtualKeys)
            throws Exception {
        cache.put(virtualKeys);
        return virtualKeys;
    }

}
