package com.solraria.kaas.library.exception.ble;

/**
 * A vehicle command was sent with no connected vehicle.
 */
public class KaaSBleNotConnectedException extends KaaSBleException {

    public KaaSBleNotConnectedException() {
        super();
    }

    public KaaSBleNotConnectedException(String message) {
        super(message);
    }
}
