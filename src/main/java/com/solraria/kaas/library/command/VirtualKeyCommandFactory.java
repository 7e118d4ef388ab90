/*
 * Static factory, typed as a Dagger Factory, that builds the vehicle connect action from the
 * connection, security, session and repository parts it is given.
 */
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


/**
 * Abstract, so it is used only through its static method.
 */
public abstract class VirtualKeyCommandFactory implements Factory {

    /**
     * Creates a new ConnectVehicleAction on each call, passing all eleven dependencies through
     * unchanged and in the order received.
     */
    public static ConnectVehicleAction create(Context context,
                                              Scheduler scheduler,
                                              SessionState sessionState, StateStore stateStore,
                                              VirtualKeyRepository virtualKeyRepository,
                                              VehicleProvider vehicleProvider,
                                              VehicleSecurity vehicleSecurity, SecurityController securityController,
                                              BleConnector bleConnector, BleScanner bleScanner,
                                              TimeSync timeSync) {
        return new ConnectVehicleAction(context, scheduler, sessionState, stateStore, virtualKeyRepository,
                vehicleProvider, vehicleSecurity, securityController, bleConnector,
                bleScanner, timeSync);
    }
}
