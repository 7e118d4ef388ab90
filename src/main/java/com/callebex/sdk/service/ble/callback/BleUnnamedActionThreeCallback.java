package com.callebex.sdk.service.ble.callback;

import android.util.Log;
import com.callebex.sdk.core.tool.OtaLogger;
import com.callebex.sdk.service.ble.enumerator.BleError;

/**
 * Result of a Bluetooth operation: the vehicle answered the integrator-defined action three, or the Bluetooth error.
 */
public abstract class BleUnnamedActionThreeCallback {

    public abstract void onBleError(BleError error);

    /** Logs the answer; subclasses handle it after calling this. */
    public void onActionPerformed(boolean isOk) {
        OtaLogger.log(Log.INFO, "BleUnnamedActionThreeCallback", "action three performed: " + isOk);
    }
}
