package com.solraria.kaas.library.exception;

/**
 * A vehicle operation was called with no virtual key selected.
 */
public class NoSelectedVirtualKeyException extends RuntimeException {

    public NoSelectedVirtualKeyException() {
        super();
    }

    public NoSelectedVirtualKeyException(String message) {
        super(message);
    }
}
