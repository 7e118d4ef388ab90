package com.solraria.kaas.core.repository.cache;

import android.os.Parcelable;

import com.solraria.kaas.core.repository.entity.EcuMessage;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The phone's copy of the ECU messages the middleware holds for its boxes.
 */
public interface EcuMessageCache extends Parcelable {

    /** The messages of one box (shared device id); follows every change. */
    Flowable<List<EcuMessage>> get(String sharedDeviceId);

    Flowable<List<EcuMessage>> getAll();

    void put(List<EcuMessage> ecuMessages);

    void remove(List<EcuMessage> ecuMessages);

    void evictAll();
}
