package com.solraria.kaas.core.security.exception;

/**
 * The key needs a user authentication that is too old or missing.
 */
public class UserNotAuthenticatedException extends SecurityException {

    public UserNotAuthenticatedException(String message) {
        super(message);
    }

    public UserNotAuthenticatedException(String message, Throwable cause) {
        super(message, cause);
    }
}
