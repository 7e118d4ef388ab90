/*
 * Supplies Retrofit a CallAdapter.Factory by asking the RemoteModule held since construction;
 * get() forwards to the static providesNetworkResponseAdapterFactory, which calls the module
 * method and rejects a null result.
 */
package com.renbelia.mobile.android.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.CallAdapter;

public final class RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory implements Factory {
    private final RemoteModule module;

    public RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory(RemoteModule remoteModule) {
        this.module = remoteModule;
    }

    public static RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory create(RemoteModule remoteModule) {
        return new RemoteModule_ProvidesNetworkResponseAdapterFactoryFactory(remoteModule);
    }

    /**
     * Static so a caller that already holds a module can use it without a factory instance;
     * checkNotNullFromProvides throws if the module returns null rather than passing null on to
     * Retrofit.
     */
    public static CallAdapter.Factory providesNetworkResponseAdapterFactory(RemoteModule remoteModule) {
        return Preconditions.checkNotNullFromProvides(remoteModule.providesNetworkResponseAdapterFactory());
    }

    @Override
    public CallAdapter.Factory get() {
        return providesNetworkResponseAdapterFactory(this.module);
    }
}
