package com.solraria.kaas.core.repository.cache;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * The store under VirtualKeyCacheImpl and EcuMessageCacheImpl: entries by id, kept for the process
 * (the Room tables of RepositoryDatabase stay out of the build: their key DAO and generated parts
 * exist nowhere). getAll follows every change.
 */
abstract class InMemoryCache<T> {

    final Map<String, T> entries = new LinkedHashMap<>();
    private final BehaviorProcessor<List<T>> changes = BehaviorProcessor.createDefault(new ArrayList<>());

    abstract String idOf(T entry);

    public Flowable<List<T>> getAll() {
        return changes;
    }

    final synchronized void store(List<T> added) {
        for (T entry : added) {
            entries.put(idOf(entry), entry);
        }
        changes.onNext(new ArrayList<>(entries.values()));
    }

    final synchronized void drop(List<String> ids) {
        entries.keySet().removeAll(ids);
        changes.onNext(new ArrayList<>(entries.values()));
    }

    public synchronized void evictAll() {
        drop(new ArrayList<>(entries.keySet()));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
