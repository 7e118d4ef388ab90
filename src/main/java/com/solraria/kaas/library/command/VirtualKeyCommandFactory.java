package com.solraria.kaas.library.command;

import connection.BleConnector;
import connection.BleScanner;
import executor.Context;
import executor.Scheduler;
import security.VehicleSecurity;
import session.SessionState;
import session.TimeSync;

import vehicle.VehicleProvider;



import dagger.internal.Factory;

import app.ble.StateStore;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.security.SecurityController;


public abstract class VirtualKeyCommandFactory implements Factory {

    public static ConnectVehicleAction create(Context tracker,
                                              Scheduler scheduler,
                                              SessionState settings, StateStore stateStore,
                                              VirtualKeyRepository virtualKeyRepository,
                                              VehicleProvider virtualKeySource,
                                              VehicleSecurity bluetoothClient, SecurityController securityController,
                                              BleConnector connectionController, BleScanner vehicleSecurity,
                                              TimeSync virtualKeyRevoker) {
        return new ConnectVehicleAction(tracker, scheduler, settings, stateStore, virtualKeyRepository,
                virtualKeySource, bluetoothClient, securityController, connectionController,
                vehicleSecurity, virtualKeyRevoker);
    }
}
