package com.solraria.kaas.core.security;

/**
 * One record to write on the vehicle's TLS link.
 */
public class TlsWriteDataRequest {

    private final byte[] payload;

    private TlsWriteDataRequest(byte[] payload) {
        this.payload = payload;
    }

    public static TlsWriteDataRequest build(byte[] payload) {
        return new TlsWriteDataRequest(payload);
    }

    public byte[] getPayload() {
        return payload;
    }
}
