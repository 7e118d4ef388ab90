package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import sd.A_2;
import sd.i_2;

/**
 * Virtual keys are carried as the entity EcuCommandPrivate.
 */
public interface VirtualKeyDataStore {

    A_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> saveVirtualKeys(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> virtualKeys);

    i_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> observeVirtualKeys();

    A_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> findVirtualKeys(String virtualKeyId);

    A_2<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> createVirtualKey(CreateVirtualKeyJsonRequest createVirtualKeyJsonRequest);

    A_2<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest
                                                                                updateVirtualKeyJsonRequest);

    /**
     * In the cache-only store, create, update, revoke and getVirtualKeys always throw, so callers
     * needing them must use the remote store.
     */
    A_2<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest jsonRequest);

    void clear();

    A_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> getVirtualKeys();

    /**
     * In the cache-only store, only the cached entry changes.
     */
    A_2<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> setVirtualKeyEnabled(String virtualKeyId, boolean enabled);

}
