package com.solraria.kaas.library.exception.ble;

/**
 * A failure of the Bluetooth link to the vehicle; the cause, when set, is the reason.
 */
public class KaaSBleException extends RuntimeException {

    public KaaSBleException() {
        super();
    }

    public KaaSBleException(String message) {
        super(message);
    }

    public KaaSBleException(Throwable cause) {
        super(cause);
    }
}
