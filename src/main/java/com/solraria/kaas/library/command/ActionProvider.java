package com.solraria.kaas.library.command;

import session.SessionState;

import vehicle.VehicleProvider;

import Wc.e_2;

import app.ble.StateStore;

import executor.Context;
import executor.Scheduler;

public abstract class ActionProvider
    implements e_2 {

    /**
     * Builds a new DisconnectVehicleCommand from the given dependencies on every call; nothing is
     * cached.
     */
    public static DisconnectVehicleCommand create(final Context context,
            final Scheduler ioScheduler, final SessionState sessionState, final StateStore bluetoothClient, final VehicleProvider vehicleProvider) {
        return new DisconnectVehicleCommand(context, ioScheduler, sessionState, bluetoothClient, vehicleProvider);
    }
}
