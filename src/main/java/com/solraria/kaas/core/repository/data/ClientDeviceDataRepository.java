package com.solraria.kaas.core.repository.data;

import Ud.a_2;

import com.solraria.kaas.core.repository.ClientDeviceRepository;
import com.solraria.kaas.core.repository.data.datasource.ClientDeviceDataStoreFactory;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import javax.inject.Singleton;

import sd.A_2;

/**
 * Each call asks the factory for its data store again, so nothing is cached between calls.
 */
@Singleton
public class ClientDeviceDataRepository implements ClientDeviceRepository {

    private final ClientDeviceDataStoreFactory clientDeviceDataStoreFactory;

    @a_2
    public ClientDeviceDataRepository(ClientDeviceDataStoreFactory clientDeviceDataStoreFactory) {
        this.clientDeviceDataStoreFactory = clientDeviceDataStoreFactory;
    }

    @Override
    public A_2<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest request) {
        return clientDeviceDataStoreFactory.getClientDeviceDataStore().updateClientDevice(request);
    }

}
