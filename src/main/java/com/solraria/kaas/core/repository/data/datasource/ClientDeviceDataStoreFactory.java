package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.repository.net.RestApi;

/**
 * Gives the client-device store: the middleware itself (nothing is cached).
 */
public class ClientDeviceDataStoreFactory {

    private final RestApi restApi;

    public ClientDeviceDataStoreFactory(RestApi restApi) {
        this.restApi = restApi;
    }

    public ClientDeviceDataStore getClientDeviceDataStore() {
        return new ClientDeviceRemoteDataSource(restApi);
    }
}
