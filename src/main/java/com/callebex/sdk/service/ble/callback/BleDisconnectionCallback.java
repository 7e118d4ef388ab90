package com.callebex.sdk.service.ble.callback;

import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Result of a Bluetooth operation: the phone is disconnected from the vehicle, or the Bluetooth error.
 */
public abstract class BleDisconnectionCallback {

    public abstract void onBleError(BleError error);

    public abstract void onDisconnected();
}
