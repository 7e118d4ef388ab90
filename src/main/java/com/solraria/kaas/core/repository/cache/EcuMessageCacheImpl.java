/*
 * Stores ECU messages by id on top of InMemoryCache, whose getAll emits the full list after every
 * store or drop. get narrows that stream to one shared device and suppresses emissions whose ids
 * are unchanged. put and remove map straight onto store and drop.
 */
package com.solraria.kaas.core.repository.cache;

import android.os.Parcel;

import com.solraria.kaas.core.repository.entity.EcuMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * EcuMessageCache kept for the process, keyed by message id (see InMemoryCache).
 */
public final class EcuMessageCacheImpl extends InMemoryCache<EcuMessage> implements EcuMessageCache {

    @Override
    String idOf(EcuMessage message) {
        return message.getId();
    }

    /**
     * The device's messages, anew when they change (a message that is stored again is no change).
     */
    @Override
    public Flowable<List<EcuMessage>> get(String sharedDeviceId) {
        // A null sharedDeviceId matches no message and yields an empty list. Lists are compared by
        // their id sequences: [a, b] followed by [a, b] is suppressed even if a's content changed,
        // while [b, a] counts as a change.
        return getAll().map(all -> {
            final List<EcuMessage> ofDevice = new ArrayList<>();
            for (EcuMessage message : all) {
                if (sharedDeviceId != null && sharedDeviceId.equals(message.getSharedDeviceId())) {
                    ofDevice.add(message);
                }
            }
            return ofDevice;
        }).distinctUntilChanged((before, after) -> ids(before).equals(ids(after)));
    }

    /**
     * Collects ids in list order, which follows the map's insertion order, so replacing a message
     * keeps its place.
     */
    private static List<String> ids(List<EcuMessage> messages) {
        final List<String> ids = new ArrayList<>();
        for (EcuMessage message : messages) {
            ids.add(message.getId());
        }
        return ids;
    }

    @Override
    public void put(List<EcuMessage> ecuMessages) {
        store(ecuMessages);
    }

    @Override
    public void remove(List<EcuMessage> ecuMessages) {
        // Only ids matter here, so any object carrying a stored id removes that entry. Unknown ids
        // change nothing, but drop still emits the current list.
        final List<String> ids = new ArrayList<>();
        for (EcuMessage message : ecuMessages) {
            ids.add(message.getId());
        }
        drop(ids);
    }

    public static final Creator<EcuMessageCacheImpl> CREATOR = new Creator<EcuMessageCacheImpl>() {
        @Override
        public EcuMessageCacheImpl createFromParcel(Parcel in) {
            return new EcuMessageCacheImpl();
        }

        @Override
        public EcuMessageCacheImpl[] newArray(int size) {
            return new EcuMessageCacheImpl[size];
        }
    };
}
