/*
 * Contract for reading, checking, saving and clearing ECU commands. Saves take EcuCommandPrivate
 * items, while reads return EcuCommandEntity items.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.entity.EcuCommandEntity;

import java.util.List;

import io.reactivex.Single;

public interface EcuCommandDataStore {

    Single<List<EcuCommandEntity>> getEcuCommands();

    Single<Boolean> hasEcuCommands();

    Single<Boolean> saveEcuCommands(List<com.solraria.kaas.core.EcuCommandPrivate> ecuCommands);

    void clear();
}
