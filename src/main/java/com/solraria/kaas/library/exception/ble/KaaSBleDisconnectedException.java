/*
 * Signals that the vehicle dropped the Bluetooth link; both constructors pass straight to
 * KaaSBleException.
 */
package com.solraria.kaas.library.exception.ble;

/**
 * The vehicle dropped the Bluetooth connection.
 */
public class KaaSBleDisconnectedException extends KaaSBleException {

    public KaaSBleDisconnectedException() {
        super();
    }

    public KaaSBleDisconnectedException(String message) {
        super(message);
    }
}
