package com.solraria.kaas.library.exception.ble;

/**
 * The vehicle's clock could not be synchronised.
 */
public class KaaSBleTimeSyncException extends KaaSBleException {

    public KaaSBleTimeSyncException() {
        super();
    }

    public KaaSBleTimeSyncException(String message) {
        super(message);
    }
}
