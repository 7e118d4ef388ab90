package com.solraria.kaas.core.repository.exception;

/**
 * The middleware answered with an error code.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
