/*
 * Lists Bluetooth readiness states, from unavailable through unmet requirements to READY.
 */
package app.status;

public enum BluetoothReadiness {
    BLUETOOTH_NOT_AVAILABLE, LOCATION_PERMISSION_NOT_GRANTED, BLUETOOTH_NOT_ENABLED, LOCATION_SERVICES_NOT_ENABLED, READY
}
