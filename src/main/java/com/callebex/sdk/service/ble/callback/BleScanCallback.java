package com.callebex.sdk.service.ble.callback;

import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Result of a Bluetooth operation: the vehicle of the used key was seen by a scan, or the Bluetooth error.
 */
public abstract class BleScanCallback {

    public abstract void onBleError(BleError error);

    public abstract void onVehicleFound(String bluetoothName);
}
