package com.solraria.kaas.core.repository.data.datasource;

/**
 * The client-device store under the name its remote source implements.
 */
public interface ClientDeviceDataSource extends ClientDeviceDataStore {
}
