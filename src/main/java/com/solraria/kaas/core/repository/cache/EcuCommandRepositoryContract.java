/*
 * Declares the Parcelable contract that EcuCommandRepository fulfils. Single lookups use a key
 * plus a back-fill flag; multi-row lookups use the key alone.
 */
package com.solraria.kaas.core.repository.cache;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import sd.A_2;
import sd.i_2;

public interface EcuCommandRepositoryContract extends Parcelable {
    /**
     * Returns an A_2 rather than the i_2 of getAll, and EcuCommandRepository reports a missing
     * entity as VirtualKeyNotFoundException.
     */
    A_2<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> getByKey(@NonNull String key, boolean isBackFill);
    i_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> getAll();
    void update(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> ecuCommandPrivates, List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> updatedEcuCommandPrivates);
    void delete(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> ecuCommandPrivates);
    void deleteAll();
    void insert(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> ecuCommandPrivate);
    /**
     * Inserts or updates in one call; in EcuCommandRepository it shares the upsert path with
     * insert.
     */
    void save(com.solraria.kaas.core.repository.entity.EcuCommandPrivate virtualKey);
    A_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> getListByKey(@NonNull String key);
}
