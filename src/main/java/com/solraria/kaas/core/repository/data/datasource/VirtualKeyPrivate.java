/*
 * Contract for ECU messages: a stream for one shared device, a one-shot fetch for several, a
 * stream of all, and clear.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.entity.EcuMessage;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.Flowable;

public interface VirtualKeyPrivate {

    Flowable<List<EcuMessage>> getEcuMessages(String sharedDeviceId);

    Single<List<EcuMessage>> getEcuMessages(List<String> sharedDeviceIds);

    Flowable<List<EcuMessage>> observeEcuMessages();

    void clear();


}
