package com.solraria.kaas.core.repository.cache;

import android.os.Parcelable;

import com.solraria.kaas.core.repository.entity.EcuCommandEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * ECU commands waiting on the phone for their upload to the middleware.
 */
public interface EcuCommandCache extends Parcelable {

    Single<List<EcuCommandEntity>> getAll();

    void insertAll(EcuCommandEntity... commands);

    void deleteAll(EcuCommandEntity... commands);

    void delete(EcuCommandEntity command);

    void clear();
}
