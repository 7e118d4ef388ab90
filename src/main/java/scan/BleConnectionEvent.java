package scan;

import app.ble.BleDevice;

/**
 * A scan that found the vehicle: its device, signal strength and box type.
 */
public class BleConnectionEvent {

    private final BleDevice device;
    private final int rssi;
    private final BleDevice.DeviceType type;

    public BleConnectionEvent(BleDevice device, int rssi, BleDevice.DeviceType type) {
        this.device = device;
        this.rssi = rssi;
        this.type = type;
    }

    public BleDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public BleDevice.DeviceType getType() {
        return type;
    }
}
