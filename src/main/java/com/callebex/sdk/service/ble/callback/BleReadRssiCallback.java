package com.callebex.sdk.service.ble.callback;

import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Result of a Bluetooth operation: the signal strength of the connection was read, or the Bluetooth error.
 */
public abstract class BleReadRssiCallback {

    public abstract void onBleError(BleError error);

    public abstract void onRssiRead(int rssi);
}
