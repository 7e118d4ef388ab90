package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.repository.entity.EcuCommandEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * Keeps the ECU commands the boxes hand the phone and uploads them to the middleware.
 */
public interface EcuCommandSynchronizer {

    /** Stores the commands, then sends every stored one. */
    Single<Boolean> synchronize(List<EcuCommandPrivate> ecuCommands);

    Single<List<EcuCommandEntity>> loadLocal();

    /** Sends the stored commands in the background. */
    void startSync();

    Single<Boolean> syncAll();

    void clear();
}
