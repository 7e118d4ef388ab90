package com.solraria.kaas.core.repository.cache;

import android.os.Parcel;

import com.solraria.kaas.core.repository.entity.EcuMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * EcuMessageCache kept for the process, keyed by message id (see VirtualKeyCacheImpl for why not
 * the Room tables).
 */
public final class EcuMessageCacheImpl implements EcuMessageCache {

    private final Map<String, EcuMessage> messages = new LinkedHashMap<>();
    private final BehaviorProcessor<List<EcuMessage>> changes = BehaviorProcessor.createDefault(new ArrayList<>());

    @Override
    public Flowable<List<EcuMessage>> get(String sharedDeviceId) {
        return changes.map(all -> {
            final List<EcuMessage> ofDevice = new ArrayList<>();
            for (EcuMessage message : all) {
                if (sharedDeviceId != null && sharedDeviceId.equals(message.getSharedDeviceId())) {
                    ofDevice.add(message);
                }
            }
            return ofDevice;
        });
    }

    @Override
    public Flowable<List<EcuMessage>> getAll() {
        return changes;
    }

    @Override
    public synchronized void put(List<EcuMessage> ecuMessages) {
        for (EcuMessage message : ecuMessages) {
            messages.put(message.getId(), message);
        }
        changes.onNext(new ArrayList<>(messages.values()));
    }

    @Override
    public synchronized void remove(List<EcuMessage> ecuMessages) {
        for (EcuMessage message : ecuMessages) {
            messages.remove(message.getId());
        }
        changes.onNext(new ArrayList<>(messages.values()));
    }

    @Override
    public synchronized void evictAll() {
        messages.clear();
        changes.onNext(new ArrayList<>());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
