/*
 * Finds the transport for a key's vehicle by looking up the store's device under the key's
 * Bluetooth name and then that device's connection state. Only the two session request types carry
 * a transport; any other state, or no device, gives null.
 */
package app.resolver;

import app.ble.BleDevice;
import app.ble.ConnectionState;
import app.ble.StateStore;
import app.transport.Transport;

import com.solraria.kaas.core.VirtualKeyPrivate;

import link.LegacyTlsSessionRequest;

import requests.TlsSessionRequest;

/**
 * The resource transport of a key's connected vehicle, or null when there is none.
 */
public final class TransportResolver {

    private TransportResolver() {
    }

    public static Transport resolve(StateStore store, VirtualKeyPrivate virtualKey) {
        final BleDevice device = store.getDevice(virtualKey.getBluetoothName());
        // No device under that name means no link yet, so there is no transport to return.
        if (device == null) {
            return null;
        }
        final ConnectionState connection = device.getBluetoothDevice();
        if (connection instanceof LegacyTlsSessionRequest) {
            return ((LegacyTlsSessionRequest) connection).getTransport();
        }
        if (connection instanceof TlsSessionRequest) {
            return ((TlsSessionRequest) connection).getTransport();
        }
        return null;
    }
}
