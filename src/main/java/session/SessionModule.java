package session;

import app.ble.BleDevice;

import com.polidea.rxandroidble2.RxBleConnection;

/**
 * What a vehicle session is built on: the GATT connection and the box type found on it.
 */
public class SessionModule {

    /**
     * The largest payload one GATT write carries at the MTU the connection asks for (247 - 3).
     */
    public static final int PAYLOAD_SIZE = 244;

    private final RxBleConnection connection;
    private final BleDevice.DeviceType type;

    public SessionModule(RxBleConnection connection, BleDevice.DeviceType type) {
        this.connection = connection;
        this.type = type;
    }

    public RxBleConnection connection() {
        return connection;
    }

    public BleDevice.DeviceType type() {
        return type;
    }

    public int payloadSize() {
        return PAYLOAD_SIZE;
    }
}
