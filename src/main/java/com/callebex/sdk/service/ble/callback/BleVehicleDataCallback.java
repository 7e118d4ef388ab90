package com.callebex.sdk.service.ble.callback;

import com.callebex.sdk.service.ble.enumerator.BleError;
import com.callebex.sdk.service.object.response.OtaVehicleData;

/**
 * Result of a Bluetooth operation: the vehicle sent its data, or the Bluetooth error.
 */
public abstract class BleVehicleDataCallback {

    public abstract void onBleError(BleError error);

    public abstract void onVehicleDataReceived(OtaVehicleData data);
}
