/*
 * Contract for reading ECU messages: Flowable streams for one id or for all messages, a one-shot
 * Single for a list of ids, and evictAll. Implementations are Parcelable.
 */
package com.solraria.kaas.core.repository;

import android.os.Parcelable;

import com.solraria.kaas.core.EcuMessagePrivate;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;

public interface EcuMessageRepository extends Parcelable {
    Flowable<List<EcuMessagePrivate>> getEcuMessages(String id);

    Flowable<List<EcuMessagePrivate>> getEcuMessages();

    Single<List<EcuMessagePrivate>> getEcuMessages(List<String> ids);

    void evictAll();
}
