/*
 * Returns whatever the wrapped provider gives, calling it once per get; create drops its
 * SessionModule, so the Connection depends only on that provider.
 */
package protocol;

import connection.Connection;

import dagger.internal.Factory;

import javax.inject.Provider;

import session.SessionModule;

/**
 * Provides the session's request queue as its Connection.
 */
public final class BridgeModule implements Factory<Connection> {

    private final Provider<? extends Connection> queueProvider;

    private BridgeModule(Provider<? extends Connection> queueProvider) {
        this.queueProvider = queueProvider;
    }

    public static BridgeModule create(SessionModule module, Provider<? extends Connection> queueProvider) {
        return new BridgeModule(queueProvider);
    }

    @Override
    public Connection get() {
        return queueProvider.get();
    }
}
