package com.solraria.kaas.core.security.exception;

/**
 * The device has no secure lock screen, which the key store needs.
 */
public class NoSecureLockScreenException extends SecurityException {

    public NoSecureLockScreenException(String message) {
        super(message);
    }

    public NoSecureLockScreenException(String message, Throwable cause) {
        super(message, cause);
    }
}
