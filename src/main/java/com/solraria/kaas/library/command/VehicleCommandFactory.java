/*
 * Static factory that builds the vehicle data read operation from its six dependencies.
 */
package com.solraria.kaas.library.command;

import app.keys.VirtualKeySource;

import app.vehicle.VehicleImplementation;

import Wc.e_2;

import app.ble.StateStore;

import app.runtime.Scheduler;
import app.runtime.Tracker;

public abstract class VehicleCommandFactory implements e_2 {

    /**
     * Passes every argument on unchanged and in the same order, and returns a new instance on each
     * call.
     */
    public static ReadVehicleDataOperation create(Tracker tracker,
                                                  Scheduler scheduler,
                                                  StateStore stateStore,
                                                  VirtualKeySource keySource,
                                                  VehicleImplementation vehicleImplementation,
                                                  VehicleImplementation vehicleImplementationSecondary) {
        return new ReadVehicleDataOperation(tracker, scheduler, stateStore, keySource, vehicleImplementation, vehicleImplementationSecondary);
    }
}
