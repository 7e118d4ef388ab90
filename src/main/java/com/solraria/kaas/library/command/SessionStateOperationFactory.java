/*
 * Offers one static create that constructs a ScanVehicleAction from a Context, a Scheduler, a
 * SessionState, a StateStore and a VehicleProvider, forwarding them in that order; the abstract
 * class cannot itself be instantiated.
 */
package com.solraria.kaas.library.command;

import session.SessionState;

import vehicle.VehicleProvider;

import dagger.internal.Factory;

import app.ble.StateStore;

import executor.Context;
import executor.Scheduler;

/**
 * Creates {@link ScanVehicleAction} instances.
 */
public abstract class SessionStateOperationFactory implements Factory {

  public static ScanVehicleAction create(final Context context,
                                         final Scheduler scheduler,
                                         final SessionState sessionState,
                                         final StateStore bluetoothManager,
                                         final VehicleProvider vehicleProvider) {
    return new ScanVehicleAction(context, scheduler, sessionState, bluetoothManager, vehicleProvider);
  }
}
