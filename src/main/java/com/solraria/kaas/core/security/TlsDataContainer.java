package com.solraria.kaas.core.security;

/**
 * One record received from the vehicle's TLS link.
 */
public class TlsDataContainer {

    private final byte[] payload;

    public TlsDataContainer(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
