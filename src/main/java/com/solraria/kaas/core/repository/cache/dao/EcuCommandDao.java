/*
 * Contract for the ECU command cache: read every stored command, add or remove batches, or clear
 * the table.
 */
package com.solraria.kaas.core.repository.cache.dao;

import java.util.List;

import com.solraria.kaas.core.repository.entity.EcuCommand;

public interface EcuCommandDao {
    List<EcuCommand> getAll();

    void insert(EcuCommand... commands);

    void delete(EcuCommand... commands);

    void deleteAll();
}
