package com.solraria.kaas.library.exception;

/**
 * An operation that needs the SDK session was called while it is closed.
 */
public class SessionClosedException extends RuntimeException {

    public SessionClosedException(String message) {
        super(message);
    }
}
