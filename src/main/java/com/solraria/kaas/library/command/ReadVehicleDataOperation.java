/*
 * Reads a requested set of vehicle data items from the connected vehicle. execute takes
 * ReadVehicleDataParams, connects through Transport and passes the result through
 * StateFunctions.forStore. It hands the resulting key to resolveImplementation, which picks the
 * primary or secondary DataImplementation by module type as DiscoverVehicleDataOperation does, but
 * calls read with the synthesis request.
 */
package com.solraria.kaas.library.command;

import app.ble.BleDevice;
import app.ble.ConnectionState;
import app.ble.StateStore;
import app.status.UniqueIdList;

import transport.Transport;

import vehicledata.DataImplementation;
import vehicledata.MouseDataImplementation;
import vehicledata.RabbitDataImplementation;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.entity.ModuleType;
import com.solraria.kaas.library.exception.ble.KaaSBleException;

import java.util.Arrays;
import java.util.List;

import sd.Single;
import sd.SingleSource;

import scheduling.OperationScheduler;
import scheduling.OperationSession;

import functions.StateFunctions;

public class ReadVehicleDataOperation extends BaseOperation {

  private final Transport transport;
  private final StateStore bluetoothManager;
  private final DataImplementation primaryImplementation;
  private final DataImplementation secondaryImplementation;

  ReadVehicleDataOperation(OperationSession session, OperationScheduler scheduler, StateStore bluetoothManager,
                           Transport transport, DataImplementation primaryImplementation, DataImplementation secondaryImplementation) {
    super(session, scheduler);
    this.bluetoothManager = bluetoothManager;
    this.transport = transport;
    this.primaryImplementation = primaryImplementation;
    this.secondaryImplementation = secondaryImplementation;
  }

  private static SingleSource resolveImplementation(StateStore bluetoothManager,
                                                    List<DataImplementation> implementations,
                                                    UniqueIdList synthesisRequest,
                                                    VirtualKeyPrivate virtualKey) {
    // A key whose Bluetooth name StateStore cannot find stops here with KaaSBleException. It is
    // thrown, not returned as an error Single, so it surfaces through the flatMap that invoked
    // this method.
    BleDevice device = bluetoothManager.findDevice(virtualKey.getBluetoothName());
    if (device == null) {
      throw new KaaSBleException("No active connection or device not scanned");
    }
    ConnectionState executor = device.getBluetoothDevice();

    // The first match in list order wins: a RABBIT key uses the first RabbitDataImplementation and
    // a MOUSE key the first MouseDataImplementation. Every other type falls through to the
    // IllegalArgumentException below.
    for (DataImplementation implementation : implementations) {
      if (implementation instanceof RabbitDataImplementation &&
          virtualKey.getSharedDeviceModuleType() == ModuleType.RABBIT) {
        return implementation.read(executor, synthesisRequest);
      } else if (implementation instanceof MouseDataImplementation &&
          virtualKey.getSharedDeviceModuleType() == ModuleType.MOUSE) {
        return implementation.read(executor, synthesisRequest);
      }
    }
    return Single.error(new IllegalArgumentException("Implementation not available"));
  }

  @Override
  protected final String operationName() {
    return "ReadVehicleData";
  }

  @Override
  public final Single execute(Object input) {
    // Any input that is not a ReadVehicleDataParams throws ClassCastException here, synchronously,
    // before a Single is built; null passes the cast and fails only when the lambda reads
    // synthesisRequest.
    ReadVehicleDataParams params = (ReadVehicleDataParams) input;
    return transport
        .connect()
        .flatMap(StateFunctions.forStore(bluetoothManager))
        .flatMap(virtualKey -> resolveImplementation(bluetoothManager,
            Arrays.asList(primaryImplementation, secondaryImplementation), params.synthesisRequest, virtualKey));
  }


  /**
   * Wraps the requested UniqueIdList; its toString is what BaseOperation writes into the success,
   * error and abort logs.
   */
  public static final class ReadVehicleDataParams {

    private final UniqueIdList synthesisRequest;

    /**
     * Private so that instances come only from of.
     */
    private ReadVehicleDataParams(final UniqueIdList synthesisRequest) {
      this.synthesisRequest = synthesisRequest;
    }

    public static ReadVehicleDataParams of(final UniqueIdList synthesisRequest) {
      return new ReadVehicleDataParams(synthesisRequest);
    }

    @Override
    public final String toString() {
      return "Params{" +
          "synthesisRequest=" + synthesisRequest +
          '}';
    }
  }

}
