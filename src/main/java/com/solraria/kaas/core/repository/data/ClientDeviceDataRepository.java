/*
 * Forwards client-device update requests to the data store that ClientDeviceDataStoreFactory
 * returns, and hands back that store's Single<Boolean> unchanged.
 */
package com.solraria.kaas.core.repository.data;

import javax.inject.Inject;

import com.solraria.kaas.core.repository.ClientDeviceRepository;
import com.solraria.kaas.core.repository.data.datasource.ClientDeviceDataStoreFactory;
import com.solraria.kaas.core.repository.net.request.UpdateClientDeviceJsonRequest;

import javax.inject.Singleton;

import io.reactivex.Single;

@Singleton
public class ClientDeviceDataRepository implements ClientDeviceRepository {

    private final ClientDeviceDataStoreFactory clientDeviceDataStoreFactory;

    @Inject
    public ClientDeviceDataRepository(ClientDeviceDataStoreFactory clientDeviceDataStoreFactory) {
        this.clientDeviceDataStoreFactory = clientDeviceDataStoreFactory;
    }

    @Override
    public Single<Boolean> updateClientDevice(UpdateClientDeviceJsonRequest request) {
        // The store is fetched from the factory on every call rather than kept in a field, so each
        // update goes to whatever store the factory returns at that moment.
        return clientDeviceDataStoreFactory.getClientDeviceDataStore().updateClientDevice(request);
    }

}
