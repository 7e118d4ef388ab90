/*
 * Contract for the ECU message cache: both reads return a stream that re-emits as the table
 * changes, and writes take varargs batches.
 */
package com.solraria.kaas.core.repository.cache.dao;

import java.util.List;

import sd.i_2;

import com.solraria.kaas.core.repository.entity.EcuMessage;

public interface EcuMessageDao {
    i_2<List<EcuMessage>> getAll();

    i_2<List<EcuMessage>> getBySharedDeviceId(String sharedDeviceId);

    void insert(EcuMessage... commands);

    void delete(EcuMessage... commands);

    void deleteAll();
}
