/*
 * Static factory method that builds a DiscoverVehicleDataOperation, passing the context, I/O
 * scheduler, session state, state store, vehicle provider and the two Implementation arguments,
 * synchronizer and createApdu, to its constructor unchanged and in order.
 */
package com.solraria.kaas.library.command;

import session.SessionState;

import vehicle.VehicleProvider;

import operation.Implementation;

import Wc.e_2;

import app.ble.StateStore;

import executor.Context;
import executor.Scheduler;

public abstract class ConnectionActionFactory
    implements e_2 {

    public static DiscoverVehicleDataOperation create(final Context context,
            final Scheduler ioScheduler, final SessionState sessionState, final StateStore bluetoothClient, final VehicleProvider vehicleProvider,
            final Implementation synchronizer,
            final Implementation createApdu) {
        return new DiscoverVehicleDataOperation(
                context, ioScheduler, sessionState, bluetoothClient, vehicleProvider, synchronizer, createApdu);
    }
}
