package app.ble;

import android.app.Application;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Flowable;
import io.reactivex.Single;

import scan.BleConnectionEvent;

import session.ConnectionManager;

/**
 * The SDK's Bluetooth client (KaasIntf.getKaasBleClient): finds vehicles by their advertised name,
 * keeps the devices it connected and their connection states, and reports Bluetooth readiness.
 * BleScanner is the implementation, built by DaggerBleComponent.
 */
public abstract class StateStore implements ConnectionManager {

    private static StateStore instance;
    private static Application owner;

    /**
     * The application's BLE client, built once for it (a process runs one application; a test JVM
     * runs many, one after another).
     */
    public static synchronized StateStore getInstance(Application application) {
        if (instance == null || owner != application) {
            instance = DaggerBleComponent.builder()
                    .module(new BleComponent.AppModule(application))
                    .build()
                    .scanner();
            owner = application;
        }
        return instance;
    }

    public enum Readiness {
        BLUETOOTH_NOT_AVAILABLE,
        LOCATION_PERMISSION_NOT_GRANTED,
        BLUETOOTH_NOT_ENABLED,
        LOCATION_SERVICES_NOT_ENABLED,
        READY
    }

    /**
     * Emits each device whose connection changes.
     */
    public abstract Flowable<BleDevice> observeState();

    /**
     * The known device with this advertised name, or null.
     */
    public abstract BleDevice getDevice(String deviceName);

    public abstract Flowable<Readiness> observeAvailability();

    public abstract void onConnectionStateChanged(RxBleDevice device, RxBleConnection.RxBleConnectionState state);

    public abstract void register(BleDevice device);

    public abstract void forget(String deviceName);

    /**
     * Scans until a device advertising this name is seen.
     */
    public abstract Single<BleConnectionEvent> scan(String deviceName);
}
