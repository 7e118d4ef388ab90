package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import sd.A_2;

/**
 * Sends one client device update; the result is a Boolean.
 */
public interface ClientDeviceDataStore {
    A_2<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest jsonRequest);
}
