/*
 * Starts discovery of vehicle data for the virtual key that a transport connection yields. After
 * the open-session check, transport.connect() supplies the key. resolveImplementation then takes
 * the primary and secondary DataImplementation in that order and picks the first whose class
 * matches the key's module type. It returns that implementation's discover result on the device
 * found in StateStore.
 */
package com.solraria.kaas.library.command;

import session.SdkSession;

import transport.Transport;

import vehicledata.DataImplementation;
import vehicledata.MouseDataImplementation;
import vehicledata.RabbitDataImplementation;

import app.ble.ConnectionState;
import app.ble.StateStore;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.entity.ModuleType;
import com.solraria.kaas.library.exception.SessionClosedException;

import java.util.Arrays;
import java.util.List;

import sd.Single;
import sd.SingleSource;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

public class DiscoverVehicleDataOperation extends BaseOperation {

  private final StateStore bluetoothManager;
  private final Transport transport;
  private final DataImplementation primaryImplementation;
  private final DataImplementation secondaryImplementation;
  private final SdkSession session;

  DiscoverVehicleDataOperation(OperationSession contextFuture,
      OperationScheduler scheduler,
      SdkSession sdkSession,
      StateStore bluetoothManager,
      Transport transport,
      DataImplementation primaryImplementation,
      DataImplementation secondaryImplementation) {
    super(contextFuture, scheduler);
    this.session = sdkSession;
    this.bluetoothManager = bluetoothManager;
    this.transport = transport;
    this.primaryImplementation = primaryImplementation;
    this.secondaryImplementation = secondaryImplementation;
  }

  /**
   * Example: a key of module type MOUSE, with a RabbitDataImplementation as primary and a
   * MouseDataImplementation as secondary, skips the primary and returns secondary.discover. A key
   * of any other module type, or a list with no matching class, gets an IllegalArgumentException
   * as an error Single. The device lookup happens before the loop, so it runs even when no
   * implementation will match.
   */
  private static SingleSource resolveImplementation(StateStore bluetoothManager,
                                                    List<DataImplementation> implementations,
                                                    VirtualKeyPrivate virtualKey) {
    ConnectionState executor = bluetoothManager.findDevice(virtualKey.getBluetoothName()).getBluetoothDevice();
    for (DataImplementation implementation : implementations) {
      if (implementation instanceof RabbitDataImplementation &&
          virtualKey.getSharedDeviceModuleType() == ModuleType.RABBIT) {
        return implementation.discover(executor);
      } else if (implementation instanceof MouseDataImplementation &&
          virtualKey.getSharedDeviceModuleType() == ModuleType.MOUSE) {
        return implementation.discover(executor);
      }
    }
    return Single.error(new IllegalArgumentException("Implementation not available"));
  }

  @Override
  protected final String operationName() {
    return "DiscoverVehicleData";
  }

  /**
   * Widened to public from BaseOperation's protected execute, so a caller can obtain the raw
   * Single without BaseOperation's logging and scheduling.
   */
  @Override
  public final Single execute(Object params) {
    if (!session.hasState(SdkSession.State.SESSION_OPEN)) {
      return Single.error(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }
    return transport
        .connect()
        .flatMap(virtualKey -> resolveImplementation(bluetoothManager, Arrays.asList(primaryImplementation,
            secondaryImplementation), virtualKey));
  }
}
