/*
 * Builds an RxJava step that lets a key pass only while the state store shows its vehicle as
 * connected.
 */
package functions;

import app.ble.BleDevice;
import app.ble.StateStore;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.library.exception.ble.KaaSBleNotConnectedException;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Passes a key on only while its vehicle is connected; KaaSBleNotConnectedException otherwise.
 */
public final class StateFunctions {

    private StateFunctions() {
    }

    public static Function<VirtualKeyPrivate, Single<VirtualKeyPrivate>> forStore(final StateStore store) {
        return virtualKey -> {
            // The device is looked up by the key's Bluetooth name. A missing device and an
            // unconnected device give the same error, delivered through the Single rather than
            // thrown.
            final BleDevice device = store.getDevice(virtualKey.getBluetoothName());
            if (device == null || !device.getBondState().isConnected()) {
                return Single.error(new KaaSBleNotConnectedException("Vehicle " + virtualKey.getBluetoothName() + " is not connected"));
            }
            return Single.just(virtualKey);
        };
    }
}
