/*
 * Yields a ServiceLocation from the stored RemoteModule; get() routes through the static
 * providesServiceLocation, which calls the module method on every call and throws if it returns
 * null.
 */
package com.renbelia.mobile.android.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.ServiceLocation;

public final class RemoteModule_ProvidesServiceLocationFactory implements Factory {
    private final RemoteModule module;

    public RemoteModule_ProvidesServiceLocationFactory(RemoteModule remoteModule) {
        this.module = remoteModule;
    }

    public static RemoteModule_ProvidesServiceLocationFactory create(RemoteModule remoteModule) {
        return new RemoteModule_ProvidesServiceLocationFactory(remoteModule);
    }

    /**
     * Lets a caller that already holds the module get the value without building a factory
     * instance.
     */
    public static ServiceLocation providesServiceLocation(RemoteModule remoteModule) {
        return Preconditions.checkNotNullFromProvides(remoteModule.providesServiceLocation());
    }

    @Override
    public ServiceLocation get() {
        return providesServiceLocation(this.module);
    }
}
