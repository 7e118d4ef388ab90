package com.solraria.kaas.library.exception.ble;

/**
 * The scan ended without finding the vehicle.
 */
public class KaaSBleScanDeviceNotFoundException extends KaaSBleException {

    public KaaSBleScanDeviceNotFoundException() {
        super();
    }

    public KaaSBleScanDeviceNotFoundException(String message) {
        super(message);
    }
}
