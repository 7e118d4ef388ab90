package com.solraria.kaas.core.repository;

import android.os.Parcelable;

import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.repository.entity.EcuCommand;

import java.util.List;

import sd.A_2;

/**
 * Extends Parcelable, so every implementation must also supply writeToParcel and a CREATOR.
 */
public interface EcuCommandRepository extends Parcelable {
    A_2<List<EcuCommand>> getAll();

    A_2<Boolean> sendEcuCommands(List<EcuCommandPrivate> ecuCommands);

    void evictAll();

    A_2<Boolean> syncUpEcuCommands();
}
