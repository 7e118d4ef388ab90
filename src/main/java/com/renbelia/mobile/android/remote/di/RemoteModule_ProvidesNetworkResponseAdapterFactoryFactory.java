package com.renbelia.mobile.android.remote.di;

import Wc.e_2;
import Wc.i_2;

import retrofit2.CallAdapter;

/**
 * Supplies the call adapter factory by asking the module on every get(). This class holds nothing
 * but the module, so any reuse of one instance is up to the module.
 */
public final class RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory implements e_2 {
    private final RemoteModule module;

    public RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory(RemoteModule remoteModule) {
        this.module = remoteModule;
    }

    public static RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory create(RemoteModule remoteModule) {
        return new RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory(remoteModule);
    }

    /**
     * Static form lets callers get the adapter factory without building this wrapper.
     */
    public static CallAdapter.Factory providesNetworkResponseAdapterFactory(RemoteModule remoteModule) {
        return (CallAdapter.Factory) i_2.d(remoteModule.providesNetworkResponseAdapterFactory());
    }

    @Override
    public CallAdapter.Factory get() {
        return providesNetworkResponseAdapterFactory(this.module);
    }
}
