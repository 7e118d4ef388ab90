/*
 * Calls the middleware for virtual key operations and mirrors each successful answer into the
 * cache. Created and updated keys are saved, a revoked key's id is removed, and a full listing
 * replaces the cache. doOnSuccess runs only on success, so a failed call leaves the cache as it
 * was. The other operations throw when called instead of returning a Single.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.cache.VirtualKeyCache;
import com.solraria.kaas.core.repository.entity.VirtualKey;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The middleware side of the key store: each answer is written through to the cache.
 */
final class RemoteVirtualKeyDataStore implements VirtualKeyDataStore {

    private final RestApi api;
    private final VirtualKeyCache cache;

    RemoteVirtualKeyDataStore(RestApi api, VirtualKeyCache cache) {
        this.api = api;
        this.cache = cache;
    }

    @Override
    public Single<List<VirtualKey>> saveVirtualKeys(List<VirtualKey> virtualKeys) {
        // The throw happens during the call itself, so the caller gets it synchronously rather
        // than as an error in a stream.
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Flowable<List<VirtualKey>> observeVirtualKeys() {
        // Emits one freshly fetched list and completes. It does not follow later cache changes.
        return getVirtualKeys().toFlowable();
    }

    @Override
    public Single<List<VirtualKey>> findVirtualKeys(String virtualKeyId) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Single<VirtualKey> createVirtualKey(CreateVirtualKeyJsonRequest request) {
        // The key saved is the one the middleware returns, and it replaces any cached key with
        // that id.
        return api.createVirtualKey(request).doOnSuccess(cache::save);
    }

    @Override
    public Single<VirtualKey> updateVirtualKey(UpdateVirtualKeyJsonRequest request) {
        return api.updateVirtualKey(request).doOnSuccess(cache::save);
    }

    @Override
    public Single<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest request) {
        // The id removed comes from the request, not the response, so any successful answer drops
        // it locally.
        return api.revokeVirtualKey(request).doOnSuccess(response -> cache.remove(request.getId()));
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    @Override
    public Single<List<VirtualKey>> getVirtualKeys() {
        // Since put clears before storing, keys missing from the listing disappear from the cache.
        return api.getVirtualKeys().doOnSuccess(cache::put);
    }

    @Override
    public Single<VirtualKey> setVirtualKeyEnabled(String virtualKeyId, boolean enabled) {
        throw new UnsupportedOperationException("Operation is not available!!!");
    }
}
