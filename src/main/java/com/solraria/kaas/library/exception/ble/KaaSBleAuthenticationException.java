package com.solraria.kaas.library.exception.ble;

/**
 * The vehicle refused the session opened with the selected virtual key.
 */
public class KaaSBleAuthenticationException extends KaaSBleException {

    public KaaSBleAuthenticationException() {
        super();
    }

    public KaaSBleAuthenticationException(String message) {
        super(message);
    }
}
