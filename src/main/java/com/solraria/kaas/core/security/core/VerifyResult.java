package com.solraria.kaas.core.security.core;

/**
 * Outcome of a signature check: 0 valid, -1 invalid, -2 the key or signature could not be read.
 */
public class VerifyResult {

    private final int code;

    public VerifyResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
