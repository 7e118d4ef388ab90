/*
 * Provides one static create that constructs a GetVehicleDataOperation from an OperationSession,
 * an OperationScheduler, an SdkSession, a StateStore, a Transport and a primary and secondary
 * DataImplementation, forwarding all seven in that order. The argument list is the same as
 * DiscoverVehicleDataOperation's constructor, in the same order.
 */
package com.solraria.kaas.library.command;

import transport.Transport;

import vehicledata.DataImplementation;

import Wc.Factory;

import app.ble.StateStore;

import session.SdkSession;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

/**
 * Creates {@link GetVehicleDataOperation} instances.
 */
public abstract class VehicleDataOperationFactory implements Factory {

  public static GetVehicleDataOperation create(final OperationSession contextFuture,
      final OperationScheduler scheduler,
      final SdkSession sdkSession,
      final StateStore bluetoothManager,
      final Transport transport,
      final DataImplementation primaryImplementation,
      final DataImplementation secondaryImplementation) {
    return new GetVehicleDataOperation(
        contextFuture,
        scheduler,
        sdkSession,
        bluetoothManager,
        transport,
        primaryImplementation,
        secondaryImplementation
    );
  }
}
