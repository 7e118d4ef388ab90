package com.callebex.sdk.service.ble.enumerator;

/**
 * Why a Bluetooth operation with the vehicle failed.
 */
public enum BleError {
    BLUETOOTH_OFF,
    NO_KEY_USED,
    KEY_INVALIDATED,
    KEY_TOO_LATE,
    GRACE_PERIOD,
    DEVICE_NOT_FOUND,
    CONNECTION_ERROR,
    NOT_CONNECTED,
    OPERATION_IN_PROGRESS,
    OPERATION_ABORTED,
    TIME_OUT_CONNECTION,
    TIME_OUT_ACTION,
    SCAN_FAILED_APPLICATION_REGISTRATION_FAILED
}
