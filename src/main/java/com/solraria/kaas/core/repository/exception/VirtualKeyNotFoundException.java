package com.solraria.kaas.core.repository.exception;

/**
 * No virtual key with the requested id.
 */
public class VirtualKeyNotFoundException extends RuntimeException {

    public VirtualKeyNotFoundException(String message) {
        super(message);
    }
}
