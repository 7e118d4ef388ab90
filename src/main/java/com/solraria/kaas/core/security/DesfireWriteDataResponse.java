package com.solraria.kaas.core.security;

/**
 * The card reader's answer to a DESFire write.
 */
public class DesfireWriteDataResponse {

    private final byte[] payload;

    public DesfireWriteDataResponse(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
