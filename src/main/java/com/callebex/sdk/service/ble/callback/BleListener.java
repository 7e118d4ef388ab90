package com.callebex.sdk.service.ble.callback;

/**
 * Told of the Bluetooth events it was registered for (see Ble event keys in BaseCalleBexService).
 */
public interface BleListener {

    void onBleEvent(int eventKey);
}
