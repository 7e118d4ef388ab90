package com.solraria.kaas.core.repository.cache;

import android.os.Parcel;

import com.solraria.kaas.core.repository.entity.VirtualKey;
import com.solraria.kaas.core.repository.exception.VirtualKeyNotFoundException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;

/**
 * VirtualKeyCache kept for the process, keyed by key id (the Room tables of RepositoryDatabase stay
 * out of the build: their key DAO and generated parts exist nowhere). getAll follows every change.
 */
public final class VirtualKeyCacheImpl implements VirtualKeyCache {

    private final Map<String, VirtualKey> keys = new LinkedHashMap<>();
    private final BehaviorProcessor<List<VirtualKey>> changes = BehaviorProcessor.createDefault(new ArrayList<>());

    @Override
    public Flowable<List<VirtualKey>> getAll() {
        return changes;
    }

    @Override
    public Single<List<VirtualKey>> get(String virtualKeyId) {
        return Single.fromCallable(() -> find(virtualKeyId));
    }

    private synchronized List<VirtualKey> find(String virtualKeyId) {
        final VirtualKey key = keys.get(virtualKeyId);
        if (key == null) {
            throw new VirtualKeyNotFoundException("No virtual key found");
        }
        final List<VirtualKey> found = new ArrayList<>();
        found.add(key);
        return found;
    }

    @Override
    public Single<VirtualKey> update(String virtualKeyId, boolean enabled) {
        return Single.error(new UnsupportedOperationException("Operation is not available!!!"));
    }

    @Override
    public synchronized void put(List<VirtualKey> virtualKeys) {
        keys.clear();
        for (VirtualKey key : virtualKeys) {
            keys.put(key.getId(), key);
        }
        changes.onNext(new ArrayList<>(keys.values()));
    }

    @Override
    public synchronized void save(VirtualKey virtualKey) {
        keys.put(virtualKey.getId(), virtualKey);
        changes.onNext(new ArrayList<>(keys.values()));
    }

    @Override
    public synchronized void remove(String virtualKeyId) {
        keys.remove(virtualKeyId);
        changes.onNext(new ArrayList<>(keys.values()));
    }

    @Override
    public synchronized void evictAll() {
        keys.clear();
        changes.onNext(new ArrayList<>());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
