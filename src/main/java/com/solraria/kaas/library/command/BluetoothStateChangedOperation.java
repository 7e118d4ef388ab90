/*
 * Streams the phone's Bluetooth readiness as BluetoothReadiness values. StateStore's readiness
 * stream is mapped one value at a time through mapBluetoothState, and BaseOperation's
 * executeSingle wraps, logs and schedules it. The open-session check runs once, when createSingle
 * builds the stream, so a session closed later does not end a stream that is already running.
 */
package com.solraria.kaas.library.command;

import session.SdkSession;

import app.ble.StateStore;
import app.status.BluetoothReadiness;

import com.solraria.kaas.library.exception.SessionClosedException;

import io.reactivex.Flowable;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

public class BluetoothStateChangedOperation extends BaseOperation {

  /**
   * Read only in the session check, not while the stream runs.
   */
  private final SdkSession session;
  private final StateStore bluetoothManager;

  public BluetoothStateChangedOperation(
      final OperationSession operationSession,
      final OperationScheduler scheduler,
      final SdkSession sdkSession,
      final StateStore bluetoothManager) {
    super(operationSession, scheduler);
    this.session = sdkSession;
    this.bluetoothManager = bluetoothManager;
  }

  /**
   * Maps one value to one value by name. A status added to StateStore.Readiness without a
   * case here throws and ends the stream with an error.
   */
  private static BluetoothReadiness mapBluetoothState(StateStore.Readiness state) {
    switch (state) {
      case BLUETOOTH_NOT_AVAILABLE:
        return BluetoothReadiness.BLUETOOTH_NOT_AVAILABLE;
      case BLUETOOTH_NOT_ENABLED:
        return BluetoothReadiness.BLUETOOTH_NOT_ENABLED;
      case LOCATION_PERMISSION_NOT_GRANTED:
        return BluetoothReadiness.LOCATION_PERMISSION_NOT_GRANTED;
      case LOCATION_SERVICES_NOT_ENABLED:
        return BluetoothReadiness.LOCATION_SERVICES_NOT_ENABLED;
      case READY:
        return BluetoothReadiness.READY;
      default:
        throw new UnsupportedOperationException(String.format("State %s not handled", state));
    }
  }

  @Override
  protected final String operationName() {
    return "BluetoothStateChanged";
  }

  @Override
  protected final Flowable<BluetoothReadiness> createSingle(final Object params) {
    // A closed session gives a Flowable that fails at once without touching the StateStore;
    // BaseOperation logs it like any other error.
    if (!session.hasState(SdkSession.State.SESSION_OPEN)) {
      return Flowable.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }
    return bluetoothManager
        .observeAvailability()
        .map(BluetoothStateChangedOperation::mapBluetoothState);
  }
}
