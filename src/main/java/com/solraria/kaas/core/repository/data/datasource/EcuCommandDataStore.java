package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.entity.EcuCommandEntity;

import java.util.List;

import sd.A_2;

/**
 * saveEcuCommands takes core EcuCommandPrivate, while getEcuCommands returns EcuCommandEntity.
 */
public interface EcuCommandDataStore {

    A_2<List<EcuCommandEntity>> getEcuCommands();

    A_2<Boolean> hasEcuCommands();

    A_2<Boolean> saveEcuCommands(List<com.solraria.kaas.core.EcuCommandPrivate> ecuCommands);

    void clear();
}
