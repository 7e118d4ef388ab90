package com.solraria.kaas.core.repository.cache.dao;

import java.util.List;

import io.reactivex.Flowable;

import com.solraria.kaas.core.repository.entity.EcuMessage;

/**
 * Reads return Flowable wrappers of whole lists; writes take any number of messages.
 */
public interface EcuMessageDao {
    Flowable<List<EcuMessage>> getAll();

    Flowable<List<EcuMessage>> getBySharedDeviceId(String sharedDeviceId);

    void insert(EcuMessage... commands);

    void delete(EcuMessage... commands);

    void deleteAll();
}
