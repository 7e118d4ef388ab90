package com.solraria.kaas.core.security;

/**
 * Application data decrypted from the vehicle's TLS session.
 */
public class UnencryptedData {

    private final byte[] data;

    public UnencryptedData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
