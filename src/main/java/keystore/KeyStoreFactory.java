/*
 * Dagger factory that gives each request for a SerialConnection its own new queue, built on the
 * scheduler its provider supplies.
 */
package keystore;

import connection.SerialConnection;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Builds a session's request queue, running its requests on the BLE client's single-thread
 * scheduler.
 */
public final class KeyStoreFactory implements Factory<SerialConnection> {

    private final Provider<ExecutorService> executorProvider;
    private final Provider<Scheduler> schedulerProvider;

    private KeyStoreFactory(Provider<ExecutorService> executorProvider, Provider<Scheduler> schedulerProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The providers are raw types, so the element types go unchecked when they are assigned.
     */
    public static KeyStoreFactory create(Provider executorProvider, Provider schedulerProvider) {
        return new KeyStoreFactory(executorProvider, schedulerProvider);
    }

    @Override
    public SerialConnection get() {
        // No caching: two get calls give two independent queues, which do not serialise against
        // each other.
        return new SerialConnection(schedulerProvider.get());
    }
}
