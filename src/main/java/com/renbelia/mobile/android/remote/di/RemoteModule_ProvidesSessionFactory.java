/*
 * Supplies the Session by calling RemoteModule.providesSession through a static helper. A null
 * from the module fails at once in checkNotNullFromProvides instead of reaching
 * SessionIdInterceptor or other consumers.
 */
package com.renbelia.mobile.android.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.renbelia.mobile.android.remote.model.Session;

public final class RemoteModule_ProvidesSessionFactory implements Factory {
    private final RemoteModule module;

    public RemoteModule_ProvidesSessionFactory(RemoteModule remoteModule) {
        this.module = remoteModule;
    }

    public static RemoteModule_ProvidesSessionFactory create(RemoteModule remoteModule) {
        return new RemoteModule_ProvidesSessionFactory(remoteModule);
    }

    public static Session providesSession(RemoteModule remoteModule) {
        return Preconditions.checkNotNullFromProvides(remoteModule.providesSession());
    }

    /**
     * This class holds no Session itself, so whether callers share one instance depends on the
     * module method.
     */
    @Override
    public Session get() {
        return providesSession(this.module);
    }
}
