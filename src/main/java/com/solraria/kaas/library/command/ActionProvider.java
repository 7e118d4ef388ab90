/*
 * Static factory method that builds a DisconnectVehicleCommand from a tracker, an I/O scheduler,
 * settings, the state store and a virtual key source, passing each argument to its constructor in
 * the same order.
 */
package com.solraria.kaas.library.command;

import app.config.Settings;

import app.keys.VirtualKeySource;

import dagger.internal.Factory;

import app.ble.StateStore;

import app.runtime.Scheduler;
import app.runtime.Tracker;

public abstract class ActionProvider
    implements Factory {

    public static DisconnectVehicleCommand create(final Tracker tracker,
            final Scheduler ioScheduler, final Settings settings, final StateStore bluetoothClient, final VirtualKeySource virtualKeySource) {
        return new DisconnectVehicleCommand(tracker, ioScheduler, settings, bluetoothClient, virtualKeySource);
    }
}
