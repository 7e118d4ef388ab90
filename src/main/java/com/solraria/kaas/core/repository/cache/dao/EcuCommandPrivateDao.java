package com.solraria.kaas.core.repository.cache.dao;

import java.util.List;

import sd.i_2;

/**
 * Subclasses supply every query; only save has a body here, and it works through insert and
 * delete.
 */
public abstract class EcuCommandPrivateDao {

    public abstract void insert(com.solraria.kaas.core.repository.entity.EcuCommandPrivate... commands);

    public abstract com.solraria.kaas.core.repository.entity.EcuCommandPrivate findCommand(String sharedDeviceId, boolean NOT_NULL);

    public abstract void delete(com.solraria.kaas.core.repository.entity.EcuCommandPrivate... commands);

    public abstract void deleteAll();

    public abstract List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> getAllBySharedDeviceId(String sharedDeviceId);

    public abstract i_2<List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate>> observeAll();

    // Inserts the first list and deletes the second one; a null list is skipped.
    public void save(List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> commandToInsert, List<com.solraria.kaas.core.repository.entity.EcuCommandPrivate> commandToDelete) {
        // An empty list still makes one call, with a zero-length array; only a null list skips the
        // call.
        if (commandToInsert != null) {
            insert(commandToInsert.toArray(new com.solraria.kaas.core.repository.entity.EcuCommandPrivate[commandToInsert.size()]));
        }

        if (commandToDelete != null) {
            delete(commandToDelete.toArray(new com.solraria.kaas.core.repository.entity.EcuCommandPrivate[commandToDelete.size()]));
        }
    }

    public abstract void update(com.solraria.kaas.core.repository.entity.EcuCommandPrivate... toArray);
}
