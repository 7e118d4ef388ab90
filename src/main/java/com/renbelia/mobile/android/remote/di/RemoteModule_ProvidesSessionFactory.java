package com.renbelia.mobile.android.remote.di;

import Wc.e_2;
import Wc.i_2;

import com.renbelia.mobile.android.remote.model.Session;

/**
 * Supplies the session from the module. Each get() asks the module again rather than keeping a
 * value here.
 */
public final class RemoteModule_ProvidesSessionFactory implements e_2 {
    private final RemoteModule module;

    public RemoteModule_ProvidesSessionFactory(RemoteModule remoteModule) {
        this.module = remoteModule;
    }

    public static RemoteModule_ProvidesSessionFactory create(RemoteModule remoteModule) {
        return new RemoteModule_ProvidesSessionFactory(remoteModule);
    }

    public static Session providesSession(RemoteModule remoteModule) {
        return (Session) i_2.d(remoteModule.providesSession());
    }

    @Override
    public Session get() {
        return providesSession(this.module);
    }
}
