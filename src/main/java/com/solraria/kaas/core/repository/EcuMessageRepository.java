package com.solraria.kaas.core.repository;

import android.os.Parcelable;

import com.solraria.kaas.core.EcuMessagePrivate;

import java.util.List;

import sd.A_2;
import sd.i_2;

/**
 * Extends Parcelable. getEcuMessages has three overloads: one id, all messages, or a list of ids.
 */
public interface EcuMessageRepository extends Parcelable {
    i_2<List<EcuMessagePrivate>> getEcuMessages(String id);

    i_2<List<EcuMessagePrivate>> getEcuMessages();

    A_2<List<EcuMessagePrivate>> getEcuMessages(List<String> ids);

    void evictAll();
}
