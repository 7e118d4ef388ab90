package com.callebex.sdk.service.ble.enumerator;

/**
 * State of the phone's Bluetooth adapter.
 */
public enum BluetoothState {
    ON,
    OFF,
    NOT_AVAILABLE
}
