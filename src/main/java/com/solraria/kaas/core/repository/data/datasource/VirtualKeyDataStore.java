/*
 * Contract for storing and fetching virtual keys. In the cached implementation, saving, observing,
 * finding, toggling the enabled state and clearing work, while create, update, revoke and
 * getVirtualKeys throw. One-shot results come as RxJava Single values, observeVirtualKeys streams
 * updates as a Flowable, and clear returns nothing.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;

public interface VirtualKeyDataStore {

    Single<List<com.solraria.kaas.core.repository.entity.VirtualKey>> saveVirtualKeys(List<com.solraria.kaas.core.repository.entity.VirtualKey> virtualKeys);

    Flowable<List<com.solraria.kaas.core.repository.entity.VirtualKey>> observeVirtualKeys();

    /**
     * It takes one id yet yields a list, so the result may hold none or several keys.
     */
    Single<List<com.solraria.kaas.core.repository.entity.VirtualKey>> findVirtualKeys(String virtualKeyId);

    Single<com.solraria.kaas.core.repository.entity.VirtualKey> createVirtualKey(CreateVirtualKeyJsonRequest createVirtualKeyJsonRequest);

    Single<com.solraria.kaas.core.repository.entity.VirtualKey> updateVirtualKey(UpdateVirtualKeyJsonRequest
                                                                                updateVirtualKeyJsonRequest);

    Single<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest jsonRequest);

    void clear();

    Single<List<com.solraria.kaas.core.repository.entity.VirtualKey>> getVirtualKeys();

    /**
     * The cached implementation hands this straight to the cache's update.
     */
    Single<com.solraria.kaas.core.repository.entity.VirtualKey> setVirtualKeyEnabled(String virtualKeyId, boolean enabled);

}
