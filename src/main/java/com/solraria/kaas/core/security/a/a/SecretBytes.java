package com.solraria.kaas.core.security.a.a;

/**
 * General wrapper class to encapsulate the secrets used by the {@link VaultOperations}
 */
public abstract class SecretBytes {

    /**
     * Stored and returned by reference; neither accessor copies the array.
     */
    protected byte[] bytes;

    /**
     * @return the secrets
     */
    public final byte[] getBytes() {
        return bytes;
    }

    public final void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
