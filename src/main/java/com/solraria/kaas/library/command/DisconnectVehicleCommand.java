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

import sd.A_2;
import sd.E_2;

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
    public final A_2 execute(Object operationInput) {
        if (sdkSettings.isFlagSet(Settings.Key.SESSION_OPEN)) {
            return virtualKeySource.keys().x(StateStoreFunctions.disconnectFor(stateStore)).x(key -> disconnectVehicle(stateStore, key));
        } else {
            return A_2.u(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
        }
    }

    private static E_2<Boolean> disconnectVehicle(StateStore stateStore, VirtualKeyPrivate virtualKey){
        final BleDevice device = stateStore.findDevice(virtualKey.getBluetoothName());

        if(device != null){
            device.disconnect();
        }

        return A_2.F(Boolean.TRUE);
    }
}
