/*
 * Contract for virtual key data, covering refresh, lookup, streaming, bulk and single update,
 * creation, revocation and eviction. One-shot operations return RxJava Singles, while
 * getVirtualKeys and getLocalVirtualKeys return Flowables that may emit more than once.
 * Implementations must be Parcelable, and RepositoryFactory hands out its instance only after init
 * has injected it.
 */
package com.solraria.kaas.core.repository;

import android.os.Parcelable;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;

public interface VirtualKeyRepository extends Parcelable {
    Single<List<VirtualKeyPrivate>> refreshVirtualKeys();

    /**
     * Looking up by id alone emits a list. The overload below, which takes an updateLocalData
     * flag, emits a single VirtualKeyPrivate instead.
     */
    Single<List<VirtualKeyPrivate>> getVirtualKey(String virtualKeyId);

    Single<VirtualKeyPrivate> getVirtualKey(String virtualKeyId, boolean updateLocalData);

    Flowable<List<VirtualKeyPrivate>> getVirtualKeys();

    Flowable<List<VirtualKeyPrivate>> getLocalVirtualKeys();

    Single<List<VirtualKeyPrivate>> updateVirtualKeys(List<VirtualKeyPrivate> updatedVks);

    Single<VirtualKeyPrivate> updateVirtualKey(UpdateVirtualKeyJsonRequest request);

    Single<VirtualKeyPrivate> createVirtualKey(CreateVirtualKeyJsonRequest request);

    Single<VirtualKeyRevocationResult> revokeVirtualKey(RevokeVirtualKeyJsonRequest request);

    void evictAll();
}
