package com.solraria.kaas.core.repository.exception;

/**
 * The middleware refused the session credentials.
 */
public class ApiUnauthorizedException extends ApiException {

    public ApiUnauthorizedException(int code, String message) {
        super(code, message);
    }
}
