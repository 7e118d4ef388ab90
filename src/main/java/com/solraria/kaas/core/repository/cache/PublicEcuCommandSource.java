/*
 * Declares the Parcelable contract for public ECU command storage, implemented by
 * EcuCommandPublic. Reads return i_2 lists, either by key or all of them, and writes take Lists
 * that the implementation turns into arrays.
 */
package com.solraria.kaas.core.repository.cache;

import android.os.Parcelable;

import java.util.List;

import sd.i_2;

public interface PublicEcuCommandSource extends Parcelable {
    i_2<List<com.solraria.kaas.core.repository.entity.PublicEcuCommand>> getByKey(String key);
    i_2<List<com.solraria.kaas.core.repository.entity.PublicEcuCommand>> getAll();
    void delete(List<com.solraria.kaas.core.repository.entity.PublicEcuCommand> ecuCommandPublics);
    void deleteAll();
    void insert(List<com.solraria.kaas.core.repository.entity.PublicEcuCommand> ecuCommandPublics);
}
