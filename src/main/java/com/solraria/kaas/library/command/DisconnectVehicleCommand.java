/*
 * Disconnects the Bluetooth device that belongs to the current virtual key. execute works only
 * while the session flag is set. It takes the key from the key source and passes it through the
 * state-store disconnect step. It then looks up the device by the key's Bluetooth name and
 * disconnects it, so callers such as the key selection command get true once this finishes.
 */
package com.solraria.kaas.library.command;

import app.config.Settings;

import app.keys.VirtualKeySource;

import app.ble.BleDevice;
import app.ble.StateStore;

import app.functions.StateStoreFunctions;
import app.runtime.Scheduler;
import app.runtime.Tracker;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.library.exception.SessionClosedException;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 *
 * Disconnect the KaaS service on the vehicle
 *
 *
 */
public class DisconnectVehicleCommand extends BaseOperation {

    private final Settings sdkSettings;
    private final StateStore stateStore;
    private final VirtualKeySource virtualKeySource;

    /**
     * Package-private, so only code in this package can create an instance.
     */
    DisconnectVehicleCommand(Tracker tracker,
                             Scheduler scheduler,
                             Settings sdkSettings,
                             StateStore stateStore,
                             VirtualKeySource virtualKeySource) {
        super(tracker, scheduler);
        this.virtualKeySource = virtualKeySource;
        this.sdkSettings = sdkSettings;
        this.stateStore = stateStore;
    }

    @Override
    protected final String operationName() {
        return "DisconnectVehicle";
    }

    @Override
    public final Single<Boolean> execute(Object operationInput) {
        if (sdkSettings.isFlagSet(Settings.Key.SESSION_OPEN)) {
            return virtualKeySource.keys().flatMap(StateStoreFunctions.disconnectFor(stateStore)).flatMap(key -> disconnectVehicle(stateStore, key));
        } else {
            return Single.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }
    }

    private static SingleSource<Boolean> disconnectVehicle(StateStore stateStore, VirtualKeyPrivate virtualKey){
        final BleDevice device = stateStore.getDevice(virtualKey.getBluetoothName());

        // A key whose device is not in the state store is skipped, and the result is still true.
        if(device != null){
            device.disconnect();
        }

        return Single.just(Boolean.TRUE);
    }
}
