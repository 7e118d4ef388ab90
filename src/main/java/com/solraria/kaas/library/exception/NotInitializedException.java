package com.solraria.kaas.library.exception;

/**
 * The SDK was called before KaasIntf.init.
 */
public class NotInitializedException extends RuntimeException {

    public NotInitializedException(String message) {
        super(message);
    }
}
