/*
 * Reads vehicle data for the virtual key the scanner produces, and holds the static decoders that
 * turn raw measurements into window, door and lock states and a transmission position. execute
 * checks the session, then hands the key to VehicleDataFetchFunction together with both
 * implementations and the requested DataItemGroups; that function calls the static helpers here
 * while it builds the response. The three status decoders share one scheme: toBitChars spreads the
 * value into 16 bit characters, least significant first, and applyDataItemBit writes one state per
 * position into the existing status object.
 */
package com.solraria.kaas.library.command;

import app.ble.StateStore;

import com.solraria.kaas.library.exception.SessionClosedException;

import execution.Scheduler;
import execution.Session;

import implementation.Implementation;

import java.util.Arrays;

import scan.ScanRequest;

import scanner.Scanner;

import sd.A_2;

import session.SessionState;

import status.DataItemGroup;
import app.status.VehicleDataResponse;

public class GetVehicleDataOperation extends BaseOperation {

  private final StateStore connections;
  private final Scanner vehicleSource;
  /**
   * Both implementations are passed on in this order, and the fetch function uses the first one
   * whose type fits the key's module type.
   */
  private final Implementation firstImplementation, secondImplementation;
  private final SessionState session4;

  GetVehicleDataOperation(Session session, Scheduler scheduler, SessionState sessionState, StateStore connections, Scanner vehicleSource,
                          Implementation firstImplementation, Implementation secondImplementation) {
    super(session, scheduler);
    this.session4 = sessionState;
    this.connections = connections;
    this.vehicleSource = vehicleSource;
    this.firstImplementation = firstImplementation;
    this.secondImplementation = secondImplementation;
  }

  // The first 8 bits flag which positions are available, the next 8 bits give their state.
  static VehicleDataResponse.WindowsCloseStatus applyWindowsCloseStatus(VehicleDataResponse.WindowsCloseStatus windowsCloseStatus,
      VehicleDataResponse.Measurement measurement) {
    // Index 0 of bitChars is the value's lowest bit, so the positions are bits 0-7 and their
    // states are bits 8-15. Example: value 769 (bits 0, 8 and 9 set) makes position 0 available
    // and OPEN. Position 1 is NOT_AVAILABLE, because its availability bit 1 is clear even though
    // state bit 9 is set.
    char[] bitChars = toBitChars(measurement);
    char[] availableBits = Arrays.copyOfRange(bitChars, 0, 8);
    char[] stateBits = Arrays.copyOfRange(bitChars, 8, 16);
    // Every position is handed to applyDataItemBit on every call, so a position marked unavailable
    // is reset to NOT_AVAILABLE even if it held a state before. Positions 6 and 7 have no window
    // setter and are left alone.
    for (int bit = 0; bit < availableBits.length; bit++) {
      if (availableBits[bit] == '1') {
        if (stateBits[bit] == '1') {
          windowsCloseStatus = (VehicleDataResponse.WindowsCloseStatus) applyDataItemBit(windowsCloseStatus,
              VehicleDataResponse.WindowState.OPEN, bit);
        } else {
          windowsCloseStatus = (VehicleDataResponse.WindowsCloseStatus) applyDataItemBit(windowsCloseStatus,
              VehicleDataResponse.WindowState.CLOSED, bit);
        }
      } else {
        windowsCloseStatus = (VehicleDataResponse.WindowsCloseStatus) applyDataItemBit(windowsCloseStatus,
            VehicleDataResponse.WindowState.NOT_AVAILABLE, bit);
      }
    }
    return windowsCloseStatus;
  }

  static char[] toBitChars(VehicleDataResponse.Measurement vehicleDataMeasurement) {

    // intValue truncates Float values toward zero, so 3.9 becomes 3. Any value other than Float or
    // Integer fails the Integer cast with ClassCastException.
    int wasteValue = vehicleDataMeasurement.getValue() instanceof Float ?
        ((Float) vehicleDataMeasurement.getValue()).intValue() :
        (Integer) vehicleDataMeasurement.getValue();

    // Integer.toBinaryString puts the most significant bit first; reversing moves bit 0 to index
    // 0. For example, 6 gives "110", which reverses to "011".
    String binaryString = new StringBuilder(Integer.toBinaryString(wasteValue)).reverse().toString();
    // Right-pads with '0' to at least 16 characters, so "011" becomes "0110000000000000". Values
    // with bits above 15, and negative values (which use their 32-character two's complement
    // form), give longer arrays, but callers read only the first 16 characters.
    String formattedBinaryString = String.format("%-16s", binaryString).replace(' ', '0');
    return formattedBinaryString.toCharArray();
  }

  /**
   * Sets the given state for the position at the given bit index of a windows, doors or lock status item.
   */
  static Object applyDataItemBit(Object vehicleDataItem, Object concreteState, int bit) {

    // Each block acts only when the item and the state type belong together, so a mismatched pair,
    // or a bit with no matching case, leaves the item unchanged. Windows take bits 0-5, doors and
    // locks take bits 0-6, and bit 7 is never stored.
    if (vehicleDataItem instanceof VehicleDataResponse.WindowsCloseStatus && concreteState instanceof VehicleDataResponse.WindowState) {
      switch (bit) {
        case 1:
          ((VehicleDataResponse.WindowsCloseStatus) vehicleDataItem).setWindow2((VehicleDataResponse.WindowState) concreteState);
          break;
        case 2:
          ((VehicleDataResponse.WindowsCloseStatus) vehicleDataItem).setWindow3((VehicleDataResponse.WindowState) concreteState);
          break;
        case 3:
          ((VehicleDataResponse.WindowsCloseStatus) vehicleDataItem).setWindow4((VehicleDataResponse.WindowState) concreteState);
          break;
        case 4:
          ((VehicleDataResponse.WindowsCloseStatus) vehicleDataItem).setWindow5((VehicleDataResponse.WindowState) concreteState);
          break;
        case 5:
          ((VehicleDataResponse.WindowsCloseStatus) vehicleDataItem).setWindow6((VehicleDataResponse.WindowState) concreteState);
          break;
        case 0:
          ((VehicleDataResponse.WindowsCloseStatus) vehicleDataItem).setWindow1((VehicleDataResponse.WindowState) concreteState);
          break;
      }
    }

    if (vehicleDataItem instanceof VehicleDataResponse.DoorsCloseStatus && concreteState instanceof VehicleDataResponse.DoorState) {
      switch (bit) {
        case 1:
          ((VehicleDataResponse.DoorsCloseStatus) vehicleDataItem).setDoorStatus2((VehicleDataResponse.DoorState) concreteState);
          break;
        case 2:
          ((VehicleDataResponse.DoorsCloseStatus) vehicleDataItem).setDoorStatus3((VehicleDataResponse.DoorState) concreteState);
          break;
        case 3:
          ((VehicleDataResponse.DoorsCloseStatus) vehicleDataItem).setDoorStatus4((VehicleDataResponse.DoorState) concreteState);
          break;
        case 4:
          ((VehicleDataResponse.DoorsCloseStatus) vehicleDataItem).setDoorStatus5((VehicleDataResponse.DoorState) concreteState);
          break;
        case 5:
          ((VehicleDataResponse.DoorsCloseStatus) vehicleDataItem).setDoorStatus6((VehicleDataResponse.DoorState) concreteState);
          break;
        case 6:
          ((VehicleDataResponse.DoorsCloseStatus) vehicleDataItem).setDoorStatus7((VehicleDataResponse.DoorState) concreteState);
          break;
        case 0:
          ((VehicleDataResponse.DoorsCloseStatus) vehicleDataItem).setDoorStatus1((VehicleDataResponse.DoorState) concreteState);
          break;
      }
    }

    if (vehicleDataItem instanceof VehicleDataResponse.DoorsLockStatus && concreteState instanceof VehicleDataResponse.LockState) {
      switch (bit) {
        case 1:
          ((VehicleDataResponse.DoorsLockStatus) vehicleDataItem).setDoorLock2((VehicleDataResponse.LockState) concreteState);
          break;
        case 2:
          ((VehicleDataResponse.DoorsLockStatus) vehicleDataItem).setDoorLock3((VehicleDataResponse.LockState) concreteState);
          break;
        case 3:
          ((VehicleDataResponse.DoorsLockStatus) vehicleDataItem).setDoorLock4((VehicleDataResponse.LockState) concreteState);
          break;
        case 4:
          ((VehicleDataResponse.DoorsLockStatus) vehicleDataItem).setDoorLock5((VehicleDataResponse.LockState) concreteState);
          break;
        case 5:
          ((VehicleDataResponse.DoorsLockStatus) vehicleDataItem).setDoorLock6((VehicleDataResponse.LockState) concreteState);
          break;
        case 6:
          ((VehicleDataResponse.DoorsLockStatus) vehicleDataItem).setDoorLock7((VehicleDataResponse.LockState) concreteState);
          break;
        case 0:
          ((VehicleDataResponse.DoorsLockStatus) vehicleDataItem).setDoorLock1((VehicleDataResponse.LockState) concreteState);
          break;
      }
    }
    // Returns the same object it was given, mutated in place; callers cast it back to the type
    // they passed in.
    return vehicleDataItem;
  }

  static VehicleDataResponse.DoorsCloseStatus applyDoorsCloseStatus(VehicleDataResponse.DoorsCloseStatus doorsCloseStatus,
      VehicleDataResponse.Measurement measurement) {
    char[] bitChars = toBitChars(measurement);
    char[] availableBits = Arrays.copyOfRange(bitChars, 0, 8);
    char[] stateBits = Arrays.copyOfRange(bitChars, 8, 16);
    // Same decoding as for windows but with DoorState values; positions 0-6 are stored here, so
    // only bit 7 is dropped.
    for (int bit = 0; bit < availableBits.length; bit++) {
      if (availableBits[bit] == '1') {
        if (stateBits[bit] == '1') {
          doorsCloseStatus = (VehicleDataResponse.DoorsCloseStatus) applyDataItemBit(doorsCloseStatus,
              VehicleDataResponse.DoorState.OPEN, bit);
        } else {
          doorsCloseStatus = (VehicleDataResponse.DoorsCloseStatus) applyDataItemBit(doorsCloseStatus,
              VehicleDataResponse.DoorState.CLOSED, bit);
        }
      } else {
        doorsCloseStatus = (VehicleDataResponse.DoorsCloseStatus) applyDataItemBit(doorsCloseStatus,
            VehicleDataResponse.DoorState.NOT_AVAILABLE, bit);
      }
    }
    return doorsCloseStatus;
  }

  // Float values are rounded to an integer measurement first.
  static VehicleDataResponse.TransmissionPosition createTransmissionPosition(VehicleDataResponse.Measurement measurement) {
    // Math.round on a float gives an int, rounding halves up, so 2.5 becomes 3 and -2.5 becomes
    // -2. Other measurement types are used unchanged.
    VehicleDataResponse.Measurement transmissionMeasurement = measurement instanceof VehicleDataResponse.FloatMeasurement
        ? new VehicleDataResponse.IntegerMeasurement(Math.round((Float) measurement.getValue()), measurement.getTime(),
            measurement.getUnit(), measurement.getError())
        : measurement;
    return new VehicleDataResponse.TransmissionPosition(transmissionMeasurement);
  }

  static VehicleDataResponse.DoorsLockStatus applyDoorsLockStatus(VehicleDataResponse.DoorsLockStatus doorsLockStatus,
      VehicleDataResponse.Measurement measurement) {
    // Decoded like the window and door status, except that a set state bit means UNLOCKED and a
    // clear one means LOCKED. Example: value 257 (bits 0 and 8) makes lock 1 UNLOCKED and locks
    // 2-7 NOT_AVAILABLE.
    char[] bitChars = toBitChars(measurement);
    char[] availableBits = Arrays.copyOfRange(bitChars, 0, 8);
    char[] stateBits = Arrays.copyOfRange(bitChars, 8, 16);
    for (int bit = 0; bit < availableBits.length; bit++) {
      if (availableBits[bit] == '1') {
        if (stateBits[bit] == '1') {
          doorsLockStatus = (VehicleDataResponse.DoorsLockStatus) applyDataItemBit(doorsLockStatus,
              VehicleDataResponse.LockState.UNLOCKED, bit);
        } else {
          doorsLockStatus = (VehicleDataResponse.DoorsLockStatus) applyDataItemBit(doorsLockStatus,
              VehicleDataResponse.LockState.LOCKED, bit);
        }
      } else {
        doorsLockStatus = (VehicleDataResponse.DoorsLockStatus) applyDataItemBit(doorsLockStatus,
            VehicleDataResponse.LockState.NOT_AVAILABLE, bit);
      }
    }
    return doorsLockStatus;
  }

  @Override
  protected final String operationName() {
    return "GetVehicleData";
  }

  @Override
  public final A_2 execute(Object params) {
    // params must be a GetVehicleDataParams; otherwise the cast throws ClassCastException before
    // the session check runs.
    GetVehicleDataParams vehicleDataParams = (GetVehicleDataParams) params;
    // A closed session returns A_2.u built from SessionClosedException instead of throwing, and no
    // scan request is made.
    if (!session4.isInState(SessionState.State.SESSION_OPEN)) {
      return A_2
          .u(new SessionClosedException("SDK session is closed, call KAAS#openSession() first"));
    }
    // The same StateStore goes to both the scan request and the fetch function, which looks up the
    // key's device in it by Bluetooth name.
    return vehicleSource.getBleScanner().x(ScanRequest.of(connections))
            .x(new VehicleDataFetchFunction(connections, Arrays.asList(firstImplementation, secondImplementation), vehicleDataParams.dataItems));
  }

  /**
   * Holds the DataItemGroups to read; their order sets the order in which ids enter the request
   * batches.
   */
  public final static class GetVehicleDataParams {
    private final DataItemGroup[] dataItems;

    private GetVehicleDataParams(DataItemGroup... dataItems) {
      this.dataItems = dataItems;
    }

    /**
     * The varargs array is stored as given and not copied, so later changes to an array the caller
     * passed in show up here.
     */
    public static GetVehicleDataParams of(DataItemGroup... dataItems) {
      return new GetVehicleDataParams(dataItems);
    }

    @Override
    public String toString() {
      return "Params{" +
              "dataItems=" + Arrays.asList(dataItems).toString() +
              '}';
    }
  }
}
