/*
 * Contract for updating a client device from a JSON request, reporting the outcome as one Boolean.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import io.reactivex.Single;

public interface ClientDeviceDataStore {
    Single<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest jsonRequest);
}
