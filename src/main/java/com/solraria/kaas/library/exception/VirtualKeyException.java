package com.solraria.kaas.library.exception;

/**
 * A virtual key that is missing or not consistent.
 */
public class VirtualKeyException extends RuntimeException {

    public VirtualKeyException(String message) {
        super(message);
    }
}
