package com.solraria.kaas.library.command;

import session.SdkSession;

import transport.Transport;

import dagger.internal.Factory;

import app.ble.StateStore;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

/**
 * Creates {@link ScanVehicleAction} instances.
 */
public abstract class SessionStateOperationFactory implements Factory {

  /**
   * Static entry point; the arguments go to the ScanVehicleAction constructor in the same order.
   */
  public static ScanVehicleAction create(final OperationSession contextFuture,
                                         final OperationScheduler scheduler,
                                         final SdkSession sdkSession,
                                         final StateStore bluetoothManager,
                                         final Transport transport) {
    return new ScanVehicleAction(contextFuture, scheduler, sdkSession, bluetoothManager, transport);
  }
}
