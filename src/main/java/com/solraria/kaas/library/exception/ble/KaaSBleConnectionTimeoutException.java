package com.solraria.kaas.library.exception.ble;

/**
 * The vehicle was seen by the scan but the connection did not complete in time.
 */
public class KaaSBleConnectionTimeoutException extends KaaSBleException {

    private final long timeout;

    public KaaSBleConnectionTimeoutException(long timeout) {
        super("Vehicle found but not connected within " + timeout);
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }
}
