/*
 * Dagger factory that builds a RequestFactory on whichever SPROT transport its provider supplies.
 */
package mapping;

import app.sprot.SprotTransport;

import dagger.internal.Factory;

import javax.inject.Provider;

import operation.RequestFactory;

/**
 * Builds the SPROT request factory on the session's SPROT transport.
 */
public final class ResponseMapper implements Factory<RequestFactory> {

    private final Provider<? extends SprotTransport> transportProvider;

    private ResponseMapper(Provider<? extends SprotTransport> transportProvider) {
        this.transportProvider = transportProvider;
    }

    public static ResponseMapper create(Provider<? extends SprotTransport> transportProvider) {
        return new ResponseMapper(transportProvider);
    }

    @Override
    public RequestFactory get() {
        // Each call builds a new RequestFactory; any sharing depends on how the provider scopes
        // the transport.
        return new RequestFactory(transportProvider.get());
    }
}
