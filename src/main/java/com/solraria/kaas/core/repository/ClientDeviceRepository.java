package com.solraria.kaas.core.repository;

import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import sd.A_2;

/**
 * Implementations carry out client device updates described by the request.
 */
public interface ClientDeviceRepository {
    A_2<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest request);
}
