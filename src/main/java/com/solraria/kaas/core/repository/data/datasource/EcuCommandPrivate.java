/*
 * Injected singleton holding a RestApi. It hands out a new RemoteClientDeviceDataStore on each
 * createClientDeviceDataStore call, and every store shares that one api.
 */
package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.net.RestApi;

import javax.inject.Singleton;

@Singleton
public class EcuCommandPrivate {

    private final RestApi api;

    @Inject
    public EcuCommandPrivate(@NonNull RestApi api) {
        this.api = api;
    }

    public final ClientDeviceDataStore createClientDeviceDataStore() {
        return new RemoteClientDeviceDataStore(api);
    }
}
