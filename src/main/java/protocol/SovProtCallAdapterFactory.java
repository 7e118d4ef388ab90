/*
 * Forwards each get to the RequestFactory provider and returns whatever that provider makes;
 * create discards the SessionModule, so the factory's SprotTransport depends only on how the
 * provider builds it.
 */
package protocol;

import dagger.internal.Factory;

import javax.inject.Provider;

import operation.RequestFactory;

import session.SessionModule;

/**
 * Provides the session's SPROT request factory.
 */
public final class SovProtCallAdapterFactory implements Factory<RequestFactory> {

    private final Provider<RequestFactory> factoryProvider;

    private SovProtCallAdapterFactory(Provider<RequestFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static SovProtCallAdapterFactory create(SessionModule module, Provider<RequestFactory> factoryProvider) {
        return new SovProtCallAdapterFactory(factoryProvider);
    }

    @Override
    public RequestFactory get() {
        return factoryProvider.get();
    }
}
