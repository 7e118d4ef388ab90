package com.solraria.kaas.core.security.core;

/**
 * Outcome of a TLS session opening: 0 open, -1 unknown error, -2 the vehicle refused the client
 * key, -3 the vehicle sent another alert, -4 the vehicle refused the virtual key (not valid now).
 */
public class OpenSessionResult {

    public static final int SUCCESS = 0;
    public static final int UNKNOWN_ERROR = -1;
    public static final int INVALID_KEY = -2;
    public static final int TLS_ALERT = -3;
    public static final int BAD_VK = -4;

    private final int resultCode;

    public OpenSessionResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isSuccessful() {
        return resultCode == SUCCESS;
    }

    @Override
    public String toString() {
        return "OpenSessionResult{" + resultCode + "}";
    }
}
