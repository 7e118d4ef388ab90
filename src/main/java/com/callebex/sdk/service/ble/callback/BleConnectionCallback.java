package com.callebex.sdk.service.ble.callback;

import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Result of a Bluetooth operation: the phone is connected to the vehicle of the used key, or the Bluetooth error.
 */
public abstract class BleConnectionCallback {

    public abstract void onBleError(BleError error);

    public abstract void onConnected();
}
