/*
 * Creates VehicleDataOperation instances, passing every argument straight to the package-private
 * constructor.
 */
package com.solraria.kaas.library.command;

import app.ble.StateStore;

import execution.Scheduler;
import execution.Session;

import implementation.Implementation;

import scanner.Scanner;

import session.SessionState;

import Wc.e_2;

public abstract class VehicleDataFactory implements e_2 {

    public static VehicleDataOperation create(Session session,
                                              Scheduler scheduler, SessionState sessionState, StateStore connections, Scanner vehicleSource,
                                              Implementation firstImplementation, Implementation secondImplementation) {
        // The two implementations keep their order, which later decides which one is tried first
        // when a key's module type is matched.
        return new VehicleDataOperation(session, scheduler, sessionState, connections, vehicleSource, firstImplementation, secondImplementation);
    }
}
