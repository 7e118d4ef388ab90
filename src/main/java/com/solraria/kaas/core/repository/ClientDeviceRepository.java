/*
 * Declares one asynchronous client-device update that emits a Boolean through an RxJava Single.
 */
package com.solraria.kaas.core.repository;

import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import io.reactivex.Single;

public interface ClientDeviceRepository {
    Single<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest request);
}
