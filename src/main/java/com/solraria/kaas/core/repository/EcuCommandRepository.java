/*
 * Contract for ECU command data: fetch stored command entities, send a list of commands, sync
 * commands up and evict everything. Results come back as RxJava Singles, and implementations must
 * also be Parcelable.
 */
package com.solraria.kaas.core.repository;

import android.os.Parcelable;

import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.repository.entity.EcuCommand;

import java.util.List;

import io.reactivex.Single;

public interface EcuCommandRepository extends Parcelable {
    Single<List<com.solraria.kaas.core.repository.entity.EcuCommandEntity>> getAll();

    Single<Boolean> sendEcuCommands(List<EcuCommandPrivate> ecuCommands);

    void evictAll();

    Single<Boolean> syncUpEcuCommands();
}
