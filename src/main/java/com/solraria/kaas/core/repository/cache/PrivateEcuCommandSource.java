/*
 * Declares the Parcelable contract for private ECU command storage, implemented by
 * EcuCommandPrivate. Writes take varargs arrays, and reads come back as an A_2 of the full list.
 */
package com.solraria.kaas.core.repository.cache;

import android.os.Parcelable;

import java.util.List;

import sd.A_2;

public interface PrivateEcuCommandSource extends Parcelable {
    A_2<List<com.solraria.kaas.core.repository.entity.PrivateEcuCommand>> getAll();
    void deleteAll();
    void insert(com.solraria.kaas.core.repository.entity.PrivateEcuCommand... commandPrivates);
    void delete(com.solraria.kaas.core.repository.entity.PrivateEcuCommand... commandPrivates);
}
