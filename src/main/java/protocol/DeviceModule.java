/*
 * Calls the client provider on each get and returns its result as a SprotTransport; create ignores
 * its SessionModule, so which client is used depends only on the provider passed in.
 */
package protocol;

import app.sprot.SprotTransport;

import dagger.internal.Factory;

import javax.inject.Provider;

import session.SessionModule;

/**
 * Provides the session's SPROT client as its SPROT transport.
 */
public final class DeviceModule implements Factory<SprotTransport> {

    private final Provider<? extends SprotTransport> clientProvider;

    private DeviceModule(Provider<? extends SprotTransport> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static DeviceModule create(SessionModule module, Provider<? extends SprotTransport> clientProvider) {
        return new DeviceModule(clientProvider);
    }

    @Override
    public SprotTransport get() {
        return clientProvider.get();
    }
}
