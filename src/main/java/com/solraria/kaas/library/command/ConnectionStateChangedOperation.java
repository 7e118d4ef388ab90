/*
 * Streams connection-state changes for the virtual keys the scanner emits, converted to the
 * app-facing AppConnectionState enum. createSingle fails at once with a Flowable error carrying
 * SessionClosedException unless the session is open. Otherwise each key is checked against every
 * device the StateStore emits: a device with the key's Bluetooth name contributes its bond state
 * followed by its connection-state stream, and any other device contributes a single DISCONNECTED.
 * Equal consecutive states are then dropped before conversion.
 */
package com.solraria.kaas.library.command;

import app.ble.BleDevice;
import app.ble.ConnectionState;
import app.ble.StateStore;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.library.exception.SessionClosedException;

import execution.Scheduler;
import execution.Session;

import scanner.Scanner;

import io.reactivex.Flowable;

import session.SessionState;

import status.AppConnectionState;

public class ConnectionStateChangedOperation extends BaseOperation {

  private final SessionState sessionState;
  private final Scanner scanner;
  private final StateStore connections;

  public ConnectionStateChangedOperation(Session session, Scheduler scheduler,
                                         SessionState sessionState, Scanner scanner, StateStore connections) {
    super(session, scheduler);
    this.sessionState = sessionState;
    this.scanner = scanner;
    this.connections = connections;
  }

  private static AppConnectionState toConnectionState(ConnectionState.State connectionState) {
    // Maps by constant name, so every ConnectionState.State name needs an AppConnectionState
    // constant with the same name, or valueOf throws IllegalArgumentException.
    return AppConnectionState.valueOf(connectionState.name());
  }

  private static Flowable findConnectionState(String vkBluetoothName, BleDevice device) {
    if (vkBluetoothName.equals(device.getName())) {
      return device.observeConnectionState().startWith(device.getBondState());
    }
    return Flowable.just(ConnectionState.State.DISCONNECTED);
  }

  private Flowable observeConnectionState(VirtualKeyPrivate virtualKey) {
    String vkBluetoothName = virtualKey.getBluetoothName();
    return connections.observeState()
            .flatMap(device -> findConnectionState(vkBluetoothName, device));
  }

  @Override
  protected final String operationName() {
    return "ConnectionStateChanged";
  }

  @Override
  protected final Flowable createSingle(Object __) {
    if (!sessionState.isInState(SessionState.State.SESSION_OPEN)) {
      return Flowable
          .error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }
    // distinctUntilChanged runs before the conversion, so DISCONNECTED coming from several
    // non-matching devices in a row is reported only once.
    return scanner.getBleScanner().toFlowable()
      .flatMap(this::observeConnectionState)
      .distinctUntilChanged()
      .map(state -> toConnectionState((ConnectionState.State) state));
  }

}
