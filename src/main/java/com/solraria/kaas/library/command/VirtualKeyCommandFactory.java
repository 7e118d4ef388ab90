package com.solraria.kaas.library.command;

import app.config.Settings;
import app.config.VirtualKeyRevoker;

import app.keys.VirtualKeySource;

import app.connection.BleConnector;
import app.connection.VehicleSecurity;

import app.bluetooth.BluetoothClient;

import Wc.e_2;

import app.ble.StateStore;

import com.solraria.kaas.core.repository.VirtualKeyRepository;
import com.solraria.kaas.core.security.SecurityController;

import app.runtime.Scheduler;
import app.runtime.Tracker;

public abstract class VirtualKeyCommandFactory implements e_2 {

    public static ConnectVehicleAction create(Tracker tracker,
                                              Scheduler scheduler,
                                              Settings settings, StateStore stateStore,
                                              VirtualKeyRepository virtualKeyRepository,
                                              VirtualKeySource virtualKeySource,
                                              BluetoothClient bluetoothClient, SecurityController securityController,
                                              BleConnector connectionController, VehicleSecurity vehicleSecurity,
                                              VirtualKeyRevoker virtualKeyRevoker) {
        return new ConnectVehicleAction(tracker, scheduler, settings, stateStore, virtualKeyRepository,
                virtualKeySource, bluetoothClient, securityController, connectionController,
                vehicleSecurity, virtualKeyRevoker);
    }
}
