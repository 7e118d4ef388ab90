/*
 * Maps the numeric return codes found in the API's error bodies to named constants and back; a
 * number with no matching constant falls to ERROR_UNKNOWN.
 */
package com.callebex.sdk.service.api.enumerator;

/**
 * Error code of the OTA keys API, carried in the "returnCode" of an error body.
 */
public enum ApiCode {
    ERROR_INVALID_AUTH_APP_ID(1001),
    ERROR_INVALID_SIGNATURE(1002),
    ERROR_NOT_AUTHENTICATED(1003),
    ERROR_INVALID_ACCESS_DEVICE(1004),
    ERROR_KEY_NOT_FOUND(2001),
    ERROR_KEY_ACCESS_DENIED_ID(2002),
    ERROR_KEY_NOT_ENABLED(2003),
    ERROR_NETWORK(9001),
    ERROR_UNKNOWN(9999);

    private final int returnCode;

    ApiCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Scans values() in declaration order, so 2003 gives ERROR_KEY_NOT_ENABLED while 1234 or 0
     * gives ERROR_UNKNOWN; callers never receive null.
     */
    public static ApiCode fromReturnCode(int returnCode) {
        for (ApiCode code : values()) {
            if (code.returnCode == returnCode) {
                return code;
            }
        }
        return ERROR_UNKNOWN;
    }
}
