package com.solraria.kaas.library.command;

import app.ble.BleDevice;
import app.ble.ConnectionState;
import app.ble.StateStore;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.library.exception.SessionClosedException;

import execution.Scheduler;
import execution.Session;

import scanner.Scanner;

import sd.i_2;

import session.SessionState;

import status.AppConnectionState;

/**
 * Emits the connection state of the current virtual key's device, converted to AppConnectionState.
 */
public class ConnectionStateChangedOperation extends BaseOperation {

  private final SessionState session2;
  private final Scanner scanner;
  private final StateStore connections;

  public ConnectionStateChangedOperation(Session session, Scheduler scheduler,
                                         SessionState sessionState, Scanner scanner, StateStore connections) {
    super(session, scheduler);
    this.session2 = sessionState;
    this.scanner = scanner;
    this.connections = connections;
  }

  /**
   * Converts by constant name, so each ConnectionState.State constant needs a same-named
   * AppConnectionState constant; valueOf throws IllegalArgumentException otherwise.
   */
  private static AppConnectionState toConnectionState(ConnectionState.State connectionState) {
    return AppConnectionState.valueOf(connectionState.name());
  }

  /**
   * Any device whose name is not exactly the key's Bluetooth name (case-sensitive) is reported as
   * DISCONNECTED.
   */
  private static i_2 findConnectionState(String vkBluetoothName, BleDevice devices) {
    if (vkBluetoothName.equals(devices.getName())) {
      return devices.observeConnectionState().l0(devices.getBondState());
    }
    return i_2.T(ConnectionState.State.DISCONNECTED);
  }

  private i_2 observeConnectionState(VirtualKeyPrivate virtualKey) {
    String vkBluetoothName = virtualKey.getBluetoothName();
    return connections.observeDevices()
            .K(devices -> findConnectionState(vkBluetoothName, devices));
  }

  @Override
  protected final String operationName() {
    return "ConnectionStateChanged";
  }

  @Override
  protected final i_2 createSingle(Object __) {
    // Checked before the scanner is touched.
    if (!session2.isInState(SessionState.State.SESSION_OPEN)) {
      return i_2
          .G(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }
    return scanner.getBleScanner().Z()
      .K(this::observeConnectionState)
      .u()
      .U(state -> toConnectionState((ConnectionState.State) state));
  }

}
