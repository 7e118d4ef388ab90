package com.solraria.kaas.core.repository.cache;

import android.os.Parcelable;

import com.solraria.kaas.core.repository.entity.VirtualKey;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The phone's copy of the session's virtual keys, as the middleware last listed them.
 */
public interface VirtualKeyCache extends Parcelable {

    Flowable<List<VirtualKey>> getAll();

    /** The keys with this id; fails with VirtualKeyNotFoundException when there is none. */
    Single<List<VirtualKey>> get(String virtualKeyId);

    Single<VirtualKey> update(String virtualKeyId, boolean enabled);

    /** Replaces the stored keys with these. */
    void put(List<VirtualKey> virtualKeys);

    void save(VirtualKey virtualKey);

    void remove(String virtualKeyId);

    void evictAll();
}
