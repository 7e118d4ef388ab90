package com.solraria.kaas.core.security;

/**
 * Whether a record was written on the vehicle's TLS link.
 */
public class TlsWriteDataResponse {

    public enum State {
        SUCCESSFUL,
        FAILED
    }

    private final State state;

    private TlsWriteDataResponse(State state) {
        this.state = state;
    }

    public static TlsWriteDataResponse build(State state) {
        return new TlsWriteDataResponse(state);
    }

    public State getState() {
        return state;
    }
}
