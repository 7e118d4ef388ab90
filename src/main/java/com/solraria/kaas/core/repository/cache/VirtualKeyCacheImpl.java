/*
 * Stores virtual keys by id on top of InMemoryCache. put replaces the whole set, save and remove
 * change one key, and get looks a key up at subscription, failing with VirtualKeyNotFoundException
 * when it is absent. update always fails.
 */
package com.solraria.kaas.core.repository.cache;

import android.os.Parcel;

import com.solraria.kaas.core.repository.entity.VirtualKey;
import com.solraria.kaas.core.repository.exception.VirtualKeyNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * VirtualKeyCache kept for the process, keyed by key id (see InMemoryCache).
 */
public final class VirtualKeyCacheImpl extends InMemoryCache<VirtualKey> implements VirtualKeyCache {

    @Override
    String idOf(VirtualKey key) {
        return key.getId();
    }

    @Override
    public Single<List<VirtualKey>> get(String virtualKeyId) {
        // The lookup runs when subscribed, not when get is called, and a success is always a
        // one-element list.
        return Single.fromCallable(() -> find(virtualKeyId));
    }

    private synchronized List<VirtualKey> find(String virtualKeyId) {
        final VirtualKey key = entries.get(virtualKeyId);
        if (key == null) {
            throw new VirtualKeyNotFoundException("No virtual key found");
        }
        final List<VirtualKey> found = new ArrayList<>();
        found.add(key);
        return found;
    }

    @Override
    public Single<VirtualKey> update(String virtualKeyId, boolean enabled) {
        // Every call returns a failing Single, and no key is changed.
        return Single.error(new UnsupportedOperationException("Operation is not available!!!"));
    }

    @Override
    public synchronized void put(List<VirtualKey> virtualKeys) {
        // The map is cleared without emitting, then store emits once, so getAll observers see the
        // new set with no empty list in between. This works under the one lock because store's
        // lock is reentrant.
        entries.clear();
        store(virtualKeys);
    }

    @Override
    public void save(VirtualKey virtualKey) {
        // Replaces any key with the same id in its place; a new id goes to the end of getAll's
        // order.
        store(Collections.singletonList(virtualKey));
    }

    @Override
    public void remove(String virtualKeyId) {
        // An unknown id changes nothing but still emits the current list.
        drop(Collections.singletonList(virtualKeyId));
    }

    public static final Creator<VirtualKeyCacheImpl> CREATOR = new Creator<VirtualKeyCacheImpl>() {
        @Override
        public VirtualKeyCacheImpl createFromParcel(Parcel in) {
            return new VirtualKeyCacheImpl();
        }

        @Override
        public VirtualKeyCacheImpl[] newArray(int size) {
            return new VirtualKeyCacheImpl[size];
        }
    };
}
