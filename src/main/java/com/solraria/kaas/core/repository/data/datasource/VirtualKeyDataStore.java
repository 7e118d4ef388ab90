package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;

/**
 * Virtual keys are carried as the entity EcuCommandPrivate.
 */
public interface VirtualKeyDataStore {

    Single<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> saveVirtualKeys(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> virtualKeys);

    Flowable<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> observeVirtualKeys();

    Single<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> findVirtualKeys(String virtualKeyId);

    Single<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> createVirtualKey(CreateVirtualKeyJsonRequest createVirtualKeyJsonRequest);

    Single<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest
                                                                                updateVirtualKeyJsonRequest);

    /**
     * In the cache-only store, create, update, revoke and getVirtualKeys always throw, so callers
     * needing them must use the remote store.
     */
    Single<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest jsonRequest);

    void clear();

    Single<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> getVirtualKeys();

    /**
     * In the cache-only store, only the cached entry changes.
     */
    Single<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> setVirtualKeyEnabled(String virtualKeyId, boolean enabled);

}
