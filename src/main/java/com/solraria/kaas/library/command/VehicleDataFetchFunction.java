/*
 * Fetches vehicle data for one virtual key over Bluetooth and turns the answers into a
 * VehicleDataResponse. apply finds the key's device in the StateStore and picks the implementation
 * that matches the key's module type. fetchVehicleData then splits the ids of the requested
 * DataItemGroups into size-limited batches and issues one readDataItems call per batch. Finally,
 * buildVehicleData folds the returned VehicleDataMaps into one response, using the static decoders
 * of GetVehicleDataOperation for transmission, windows, doors and locks.
 */
package com.solraria.kaas.library.command;

import app.ble.BleDevice;
import app.ble.ConnectionState;
import app.ble.StateStore;

import app.status.CommandResponse;
import status.DataItemGroup;
import app.status.UniqueIdList;
import app.status.VehicleDataItem;
import app.status.VehicleDataMap;
import app.status.VehicleDataResponse;

import implementation.Implementation;
import implementation.MouseImplementation;
import implementation.RabbitImplementation;

import com.solraria.kaas.core.VirtualKeyPrivate;
import com.solraria.kaas.core.repository.entity.ModuleType;
import com.solraria.kaas.library.exception.ble.KaaSBleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import sd.A_2;

import yd.o_2;

final class VehicleDataFetchFunction implements o_2 {

    private StateStore connections;
    /**
     * Checked in list order; the first implementation whose class fits the key's module type is
     * used.
     */
    private List implementations;
    private DataItemGroup[] dataItems;

    VehicleDataFetchFunction(StateStore connections, List implementations, DataItemGroup[] dataItems) {
        this.connections = connections;
        this.implementations = implementations;
        this.dataItems = dataItems;
    }

    private A_2 fetchVehicleData(ConnectionState connectionState, Implementation implementation) {
        List<UniqueIdList> requests = new ArrayList<>();
        UniqueIdList currentRequest = new UniqueIdList();
        // length starts at 1 per batch and each newly added id adds its size. When the running
        // total reaches 245 a non-empty current batch is closed and the id goes into a new one,
        // whose length starts at 1 plus that id's size. Example:
        // sizes 100, 100, 50 give 101, 201, 251, so the first two ids form one batch and the third
        // starts the next.
        int length = 1;
        for (DataItemGroup dataItemGroup : dataItems) {
            for (DataItemGroup.DataItemBit dataItemBit : dataItemGroup.entries) {
                // Only the current batch is checked for duplicates. An id repeated across groups
                // is skipped while its batch is still open, but it is added again if a batch
                // boundary falls between the two occurrences.
                if (!currentRequest.getIds().contains(dataItemBit.item.getPidValue())) {
                    length = length + dataItemBit.size;
                    // The isEmpty guard stops a single oversized id from closing an empty batch. A
                    // first id of size 300 gives length 301 and still goes into the current batch;
                    // the next id then closes that batch.
                    if (length >= 245 && !currentRequest.getIds().isEmpty()) {
                        requests.add(currentRequest);
                        currentRequest = new UniqueIdList();
                        length = 1 + dataItemBit.size;
                    }
                    currentRequest.addId(dataItemBit.item.getPidValue());
                }
            }
        }
        // The last open batch is added here. With no groups, or only groups without entries,
        // requests stays empty and no call is made.
        if (!currentRequest.getIds().isEmpty()) {
            requests.add(currentRequest);
        }

        List<A_2<VehicleDataMap>> calls = new ArrayList<>();
        for (UniqueIdList uniqueIdList : requests) {
            // Every call uses the same connection state and implementation, one call per batch, in
            // batch order.
            calls.add(implementation.readDataItems(connectionState, uniqueIdList));
        }
        // buildVehicleData receives a List whose elements it casts to VehicleDataMap.
        return A_2.i(calls).f(requests.size())
                .k0()
                .G(VehicleDataFetchFunction::buildVehicleData);
    }

    /**
     * For items stored by plain assignment, later maps overwrite earlier ones. Tyre pressure and
     * the three status items instead update one shared object.
     */
    private static VehicleDataResponse buildVehicleData(List vehicleDataMaps) {
        VehicleDataResponse vehicleData = new VehicleDataResponse();

        for (Object vehicleDataMap : vehicleDataMaps) {
            VehicleDataMap vehicleDataMap2 = (VehicleDataMap) vehicleDataMap;
            for (Map.Entry<VehicleDataItem, List<CommandResponse>> entry : vehicleDataMap2.getItems().entrySet()) {
                VehicleDataItem item = entry.getKey();

                VehicleDataResponse.Measurement bestMeasurement = null;
                // The measurement for an item is chosen from its list of responses. For Float
                // results the largest is kept; for every other type the last response replaces
                // whatever came before. Example: Float results 3.0, 7.5 and 5.0 keep 7.5, while
                // Integer results 1 then 2 keep 2.
                for (int i = 0; i < entry.getValue().size(); ++i) {
                    CommandResponse commandResponse = entry.getValue().get(i);
                    if (commandResponse.getResult() instanceof Float) {
                        if (bestMeasurement == null) {
                            // The first Float response starts the comparison, and a later Float
                            // replaces it only if strictly greater. Of two equal values, the
                            // earlier one's timestamp and status are kept.
                            bestMeasurement = new VehicleDataResponse.FloatMeasurement((Float) commandResponse.getResult(), commandResponse.getTimestamp(), commandResponse.getStatus(), commandResponse.getAttempts());
                        } else if ((float) (Float) commandResponse.getResult() > (float) (Float) bestMeasurement.getValue()) {
                            bestMeasurement = new VehicleDataResponse.FloatMeasurement((Float) commandResponse.getResult(), commandResponse.getTimestamp(), commandResponse.getStatus(), commandResponse.getAttempts());
                        }
                    } else if (commandResponse.getResult() instanceof Long) {
                        // Long, Integer, String, Boolean and List results each get their matching
                        // Measurement subtype, and anything else gets a plain Measurement. All of
                        // them keep the response's timestamp, status and attempts.
                        bestMeasurement = new VehicleDataResponse.LongMeasurement((Long) commandResponse.getResult(), commandResponse.getTimestamp(), commandResponse.getStatus(), commandResponse.getAttempts());
                    } else if (commandResponse.getResult() instanceof Integer) {
                        bestMeasurement = new VehicleDataResponse.IntegerMeasurement((Integer) commandResponse.getResult(), commandResponse.getTimestamp(), commandResponse.getStatus(), commandResponse.getAttempts());
                    } else if (commandResponse.getResult() instanceof String) {
                        bestMeasurement = new VehicleDataResponse.StringMeasurement((String) commandResponse.getResult(), commandResponse.getTimestamp(), commandResponse.getStatus(), commandResponse.getAttempts());
                    } else if (commandResponse.getResult() instanceof Boolean) {
                        bestMeasurement = new VehicleDataResponse.BooleanMeasurement((Boolean) commandResponse.getResult(), commandResponse.getTimestamp(), commandResponse.getStatus(), commandResponse.getAttempts());
                    } else if (commandResponse.getResult() instanceof List) {
                        bestMeasurement = new VehicleDataResponse.ListMeasurement((List) commandResponse.getResult(), commandResponse.getTimestamp(), commandResponse.getStatus(), commandResponse.getAttempts());
                    } else {
                        bestMeasurement = new VehicleDataResponse.Measurement(commandResponse.getResult(), commandResponse.getTimestamp(), commandResponse.getStatus(), commandResponse.getAttempts());
                    }
                }

                // An item with no responses, or whose chosen measurement reports a non-zero error,
                // is skipped. Its response field keeps its previous value, which is null if
                // nothing set it.
                if (bestMeasurement == null || bestMeasurement.getError() != 0) {
                    continue;
                }

                switch (item) {
                    case ITEM_FUELLEVEL:
                        vehicleData.fuelLevel = new VehicleDataResponse.FuelLevel(bestMeasurement);
                        break;
                    case ITEM_GAS_LEVEL:
                        vehicleData.gasLevel = new VehicleDataResponse.GasLevel(bestMeasurement);
                        break;
                    case ITEM_STATEOFCHARGE:
                        vehicleData.stateOfCharge = new VehicleDataResponse.StateOfCharge(bestMeasurement);
                        break;
                    case ITEM_IGNITIONSTATUS:
                        // Ignition status is stored as an integer; a Float such as 0.6 rounds to
                        // 1, and 0.4 rounds to 0.
                        if (bestMeasurement instanceof VehicleDataResponse.FloatMeasurement) {
                            float floatMeasurement = (Float) bestMeasurement.getValue();
                            int roundedMeasurement = Math.round(floatMeasurement);
                            VehicleDataResponse.IntegerMeasurement integerMeasurement =
                                    new VehicleDataResponse.IntegerMeasurement(roundedMeasurement, bestMeasurement.getTime(), bestMeasurement.getUnit(), bestMeasurement.getError());
                            vehicleData.ignitionStatus = new VehicleDataResponse.IgnitionStatus(integerMeasurement);
                        } else {
                            vehicleData.ignitionStatus = new VehicleDataResponse.IgnitionStatus(bestMeasurement);
                        }
                        break;
                    case ITEM_TRANSMISSION:
                        // createTransmissionPosition rounds Float transmission values the same
                        // way.
                        vehicleData.transmissionPosition = GetVehicleDataOperation.createTransmissionPosition(bestMeasurement);
                        break;
                    case ITEM_BATTERYVOLTAGE:
                        vehicleData.batteryVoltage = new VehicleDataResponse.BatteryVoltage(bestMeasurement);
                        break;
                    case ITEM_BATTERYCAPACITY:
                        vehicleData.batteryCapacity = new VehicleDataResponse.BatteryCapacity(bestMeasurement);
                        break;
                    case ITEM_ENGINEOIL_REMAININGLIFE:
                        vehicleData.remainingEngineOilLife = new VehicleDataResponse.RemainingEngineOilLife(bestMeasurement);
                        break;
                    case ITEM_COOLANTTEMPERATURE:
                        vehicleData.coolantTemperature = new VehicleDataResponse.CoolantTemperature(bestMeasurement);
                        break;
                    case ITEM_ENGINESPEED:
                        vehicleData.engineSpeed = new VehicleDataResponse.EngineSpeed(bestMeasurement);
                        break;
                    case ITEM_VEHICLESPEED:
                        vehicleData.vehicleSpeed = new VehicleDataResponse.VehicleSpeed(bestMeasurement);
                        break;
                    case ITEM_GNSS_POSITION: {
                        // Any non-list result is replaced by an empty-list measurement that keeps
                        // the time, unit and error, so GpsLocation gets a list value either way.
                        if (!(bestMeasurement instanceof VehicleDataResponse.ListMeasurement)) {
                            bestMeasurement = new VehicleDataResponse.Measurement(Arrays.asList(), bestMeasurement.getTime(), bestMeasurement.getUnit(), bestMeasurement.getError());
                        }
                        vehicleData.gpsLocation = new VehicleDataResponse.GpsLocation(bestMeasurement);
                        break;
                    }
                    case ITEM_ODOMETER:
                        vehicleData.odometer = new VehicleDataResponse.Odometer(bestMeasurement);
                        break;
                    case ITEM_TYREPRESSUREFRONTRIGHT:
                        // The first tyre item seen creates TirePressure from its own measurement,
                        // and each tyre item then sets only its own slot: front right 1, front
                        // left 2, rear right 3, rear left 4. The value must be a Float, or the
                        // cast throws ClassCastException.
                        if (vehicleData.tirePressure == null) {
                            vehicleData.tirePressure = new VehicleDataResponse.TirePressure(bestMeasurement);
                        }
                        vehicleData.tirePressure.setTire1((Float) bestMeasurement.getValue());
                        break;
                    case ITEM_TYREPRESSUREFRONTLEFT:
                        if (vehicleData.tirePressure == null) {
                            vehicleData.tirePressure = new VehicleDataResponse.TirePressure(bestMeasurement);
                        }
                        vehicleData.tirePressure.setTire2((Float) bestMeasurement.getValue());
                        break;
                    case ITEM_TYREPRESSUREREARRIGHT:
                        if (vehicleData.tirePressure == null) {
                            vehicleData.tirePressure = new VehicleDataResponse.TirePressure(bestMeasurement);
                        }
                        vehicleData.tirePressure.setTire3((Float) bestMeasurement.getValue());
                        break;
                    case ITEM_TYREPRESSUREREARLEFT:
                        if (vehicleData.tirePressure == null) {
                            vehicleData.tirePressure = new VehicleDataResponse.TirePressure(bestMeasurement);
                        }
                        vehicleData.tirePressure.setTire4((Float) bestMeasurement.getValue());
                        break;
                    case ITEM_WINDOWS_CLOSE_STATUS:
                        // The status object is created once, from the first measurement, and then
                        // decoded into. A second measurement for the same item in another map
                        // updates the same object, and its unavailable positions reset earlier
                        // states to NOT_AVAILABLE.
                        if (vehicleData.windowsCloseStatus == null) {
                            vehicleData.windowsCloseStatus = new VehicleDataResponse.WindowsCloseStatus(bestMeasurement);
                        }
                        vehicleData.windowsCloseStatus = GetVehicleDataOperation.applyWindowsCloseStatus(vehicleData.windowsCloseStatus, bestMeasurement);
                        break;
                    case ITEM_DOORS_LOCK_STATUS:
                        if (vehicleData.doorsLockStatus == null) {
                            vehicleData.doorsLockStatus = new VehicleDataResponse.DoorsLockStatus(bestMeasurement);
                        }
                        vehicleData.doorsLockStatus = GetVehicleDataOperation.applyDoorsLockStatus(vehicleData.doorsLockStatus, bestMeasurement);
                        break;
                    case ITEM_DOORS_CLOSE_STATUS:
                        if (vehicleData.doorsCloseStatus == null) {
                            vehicleData.doorsCloseStatus = new VehicleDataResponse.DoorsCloseStatus(bestMeasurement);
                        }
                        vehicleData.doorsCloseStatus = GetVehicleDataOperation.applyDoorsCloseStatus(vehicleData.doorsCloseStatus, bestMeasurement);
                        break;
                    case ITEM_ANON0:
                        // Acts only as a fallback: it sets the transmission position when none is
                        // set yet, but an ITEM_TRANSMISSION processed afterwards still replaces
                        // it.
                        if (vehicleData.transmissionPosition == null) {
                            vehicleData.transmissionPosition = GetVehicleDataOperation.createTransmissionPosition(bestMeasurement);
                        }
                        break;
                    default:
                        // Items without a dedicated field are kept unconverted in the generic
                        // list, in the order they are met.
                        vehicleData.generic.add(bestMeasurement);
                }
            }
        }
        return vehicleData;
    }

    @Override
    public final Object apply(Object virtualKeyPrivate) {
        VirtualKeyPrivate vkp = (VirtualKeyPrivate) virtualKeyPrivate;
        // The key's Bluetooth name must match a device known to the StateStore.
        BleDevice devices = connections.findDevice(vkp.getBluetoothName());

        // Connection should be available
        if (devices == null) {
            // Unlike the implementation check below, a missing device is thrown straight out of
            // apply rather than returned.
            throw new KaaSBleException("No active connection or device not scanned");
        }
        ConnectionState connectionState = devices.getBluetoothDevice();
        for (Object implementationElement : implementations) {
            Implementation implementation = (Implementation) implementationElement;
            // Only the RABBIT and MOUSE module types can match. Any other type, or a list without
            // the fitting implementation class, ends at the IllegalArgumentException below.
            if (implementation instanceof RabbitImplementation && vkp.getSharedDeviceModuleType() == ModuleType.RABBIT) {
                return fetchVehicleData(connectionState, implementation);
            }
            if (implementation instanceof MouseImplementation && vkp.getSharedDeviceModuleType() == ModuleType.MOUSE) {
                return fetchVehicleData(connectionState, implementation);
            }
        }
        // The error is handed to A_2.u and returned, not thrown.
        return A_2.u(new IllegalArgumentException("Implementation not available"));
    }
}
