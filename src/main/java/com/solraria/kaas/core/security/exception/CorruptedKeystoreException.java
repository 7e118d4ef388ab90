package com.solraria.kaas.core.security.exception;

/**
 * The SDK's keys in the key store can no longer be read.
 */
public class CorruptedKeystoreException extends SecurityException {

    public CorruptedKeystoreException(String message) {
        super(message);
    }

    public CorruptedKeystoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
