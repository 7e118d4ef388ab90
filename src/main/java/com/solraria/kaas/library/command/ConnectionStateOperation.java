/*
 * Answers whether the selected virtual key's vehicle is connected over Bluetooth. After the
 * open-session check it takes the selected key from VehicleProvider, looks the device up in
 * StateStore by the key's Bluetooth name, and reads the bond state.
 */
package com.solraria.kaas.library.command;

import session.SdkSession;

import vehicle.VehicleProvider;

import app.ble.BleDevice;
import app.ble.StateStore;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.library.exception.SessionClosedException;

import io.reactivex.Single;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

public class ConnectionStateOperation extends BaseOperation {

  private final VehicleProvider vehicleProvider;
  private final StateStore bluetoothManager;
  private final SdkSession session;

  public ConnectionStateOperation(
      final OperationSession operationSession,
      final OperationScheduler scheduler,
      final SdkSession sdkSession,
      final VehicleProvider vehicleProvider,
      final StateStore bluetoothManager) {
    super(operationSession, scheduler);
    this.session = sdkSession;
    this.vehicleProvider = vehicleProvider;
    this.bluetoothManager = bluetoothManager;
  }

  @Override
  protected final String operationName() {
    return "ConnectionState";
  }

  @Override
  protected final Single<Boolean> execute(Object params) {
    // Checked when execute is called, so a closed session fails without asking VehicleProvider.
    if (!this.session.hasState(SdkSession.State.SESSION_OPEN)) {
      return Single.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }
    return vehicleProvider
        .getSelectedVirtualKey()
        .map(this::readConnectionState);
  }

  /**
   * Example: a key whose Bluetooth name StateStore does not know gives null and so FALSE, not an
   * error; a known device gives its bond state's isConnected.
   */
  private Boolean readConnectionState(VirtualKeyPrivate virtualKey) {
    BleDevice bleDevice = bluetoothManager.getDevice(virtualKey.getBluetoothName());
    return bleDevice != null ? bleDevice.getBondState().isConnected() : Boolean.FALSE;
  }
}
