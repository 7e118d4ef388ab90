/*
 * Assigns collaborators into a VehicleKeyService one field at a time, through static setters that
 * each take the target service first and the value second. The class keeps no state of its own;
 * each setter writes straight into a field of the service, so those fields must be visible from
 * this package. No setter reads another field or checks its argument, so the calls may come in any
 * order. A null argument simply clears that field, and a repeated call replaces the earlier value.
 */
package app.ops;

import core.CoreDependency;
import core.CoreService;

import com.solraria.kaas.library.command.GetSessionTokenTask;
import com.solraria.kaas.library.command.OpenSessionCommand;
import com.solraria.kaas.library.command.SelectVirtualKeyCommand;
import com.solraria.kaas.library.command.RevokeVirtualKeyCommand;
import com.solraria.kaas.library.command.DisconnectVehicleCommand;
import com.solraria.kaas.library.command.GetVirtualKeysCommand;
import com.solraria.kaas.library.command.ConnectionStateChangedOperation;
import com.solraria.kaas.library.command.VehicleDataOperation;
import com.solraria.kaas.library.command.UpdateClientDeviceOperation;
import com.solraria.kaas.library.command.GetVehicleDataOperation;
import com.solraria.kaas.library.command.SendCommandOperation;
import com.solraria.kaas.library.command.UpdateVirtualKeyOperation;
import com.solraria.kaas.library.command.ReadVehicleDataOperation;
import com.solraria.kaas.library.command.DiscoverVehicleDataOperation;
import com.solraria.kaas.library.command.BluetoothStateChangedOperation;
import com.solraria.kaas.library.command.CloseSessionOperation;
import com.solraria.kaas.library.command.ConnectionStateOperation;
import com.solraria.kaas.library.command.ScanVehicleAction;
import com.solraria.kaas.library.command.CreateVirtualKeyAction;
import com.solraria.kaas.library.command.GetSelectedVirtualKeyAction;
import com.solraria.kaas.library.command.ConnectVehicleAction;
import com.solraria.kaas.library.command.CreateSessionRequestTokenAction;

import inject.FieldInjector;

/**
 * Being abstract, the class cannot be created with new on its own; the setters are static, so
 * callers reach them through the class name without an instance, and any methods FieldInjector
 * declares are left for concrete subclasses to implement.
 */
public abstract class FieldSetters implements FieldInjector {
    /**
     * The public constructor only runs when a subclass is created, and it sets nothing.
     */
    public FieldSetters() {
    }

    /**
     * Replaces the service's selectVirtualKeyCommand with the given one; nothing is called on the
     * value it overwrites.
     */
    public static void setSelectVirtualKeyCommand(VehicleKeyService e, SelectVirtualKeyCommand selectVirtualKeyCommand) {
        e.selectVirtualKeyCommand = selectVirtualKeyCommand;
    }

    public static void setDisconnectVehicleCommand(VehicleKeyService e, DisconnectVehicleCommand disconnectVehicleCommand) {
        e.disconnectVehicleCommand = disconnectVehicleCommand;
    }

    public static void setUpdateClientDeviceOperation(VehicleKeyService e, UpdateClientDeviceOperation updateClientDeviceOperation) {
        e.updateClientDeviceOperation = updateClientDeviceOperation;
    }

    public static void setDiscoverVehicleDataOperation(VehicleKeyService e, DiscoverVehicleDataOperation discoverVehicleDataOperation) {
        e.discoverVehicleDataOperation = discoverVehicleDataOperation;
    }

    public static void setGetSessionTokenTask(VehicleKeyService e, GetSessionTokenTask getSessionTokenTask) {
        e.getSessionTokenTask = getSessionTokenTask;
    }

    public static void setConnectionStateChangedOperation(VehicleKeyService e, ConnectionStateChangedOperation connectionStateChangedOperation) {
        e.connectionStateChangedOperation = connectionStateChangedOperation;
    }

    public static void setCloseSessionOperation(VehicleKeyService e, CloseSessionOperation closeSessionOperation) {
        e.closeSessionOperation = closeSessionOperation;
    }

    /**
     * Unlike most setters here, this one stores a CoreDependency rather than a command or
     * operation object, but it follows the same rule: plain assignment, with no null check.
     */
    public static void setDependency(VehicleKeyService e, CoreDependency dependency) {
        e.dependency = dependency;
    }

    public static void setSendCommandOperation(VehicleKeyService e, SendCommandOperation sendCommandOperation) {
        e.sendCommandOperation = sendCommandOperation;
    }

    public static void setReadVehicleDataOperation(VehicleKeyService e, ReadVehicleDataOperation readVehicleDataOperation) {
        e.readVehicleDataOperation = readVehicleDataOperation;
    }

    public static void setOpenSessionCommand(VehicleKeyService e, OpenSessionCommand openSessionCommand) {
        e.openSessionCommand = openSessionCommand;
    }

    public static void setScanVehicleAction(VehicleKeyService e, ScanVehicleAction scanVehicleAction) {
        e.scanVehicleAction = scanVehicleAction;
    }

    /**
     * Stores the CoreService on the service; as with the other setters nothing is checked, so
     * nothing here guarantees the field is non-null once setup ends.
     */
    public static void setCoreService(VehicleKeyService e, CoreService coreService) {
        e.coreService = coreService;
    }

    public static void setRevokeVirtualKeyCommand(VehicleKeyService e, RevokeVirtualKeyCommand revokeVirtualKeyCommand) {
        e.revokeVirtualKeyCommand = revokeVirtualKeyCommand;
    }

    public static void setCreateSessionRequestTokenAction(VehicleKeyService e, CreateSessionRequestTokenAction createSessionRequestTokenAction) {
        e.createSessionRequestTokenAction = createSessionRequestTokenAction;
    }

    public static void setGetVehicleDataOperation(VehicleKeyService e, GetVehicleDataOperation getVehicleDataOperation) {
        e.getVehicleDataOperation = getVehicleDataOperation;
    }

    /**
     * Bluetooth and connection state changes are held as separate operation objects, so setting
     * one leaves the other untouched.
     */
    public static void setBluetoothStateChangedOperation(VehicleKeyService e, BluetoothStateChangedOperation bluetoothStateChangedOperation) {
        e.bluetoothStateChangedOperation = bluetoothStateChangedOperation;
    }

    public static void setCreateVirtualKeyAction(VehicleKeyService e, CreateVirtualKeyAction createVirtualKeyAction) {
        e.createVirtualKeyAction = createVirtualKeyAction;
    }

    /**
     * The target parameter is named differently from the other setters, but the method behaves the
     * same way: it writes connectVehicleAction on the given service.
     */
    public static void setConnectVehicleAction(VehicleKeyService test, ConnectVehicleAction connectVehicleAction) {
        test.connectVehicleAction = connectVehicleAction;
    }

    public static void setGetVirtualKeysCommand(VehicleKeyService e, GetVirtualKeysCommand getVirtualKeysCommand) {
        e.getVirtualKeysCommand = getVirtualKeysCommand;
    }

    public static void setVehicleDataOperation(VehicleKeyService e, VehicleDataOperation vehicleDataOperation) {
        e.vehicleDataOperation = vehicleDataOperation;
    }

    public static void setUpdateVirtualKeyOperation(VehicleKeyService e, UpdateVirtualKeyOperation updateVirtualKeyOperation) {
        e.updateVirtualKeyOperation = updateVirtualKeyOperation;
    }

    public static void setConnectionStateOperation(VehicleKeyService e, ConnectionStateOperation connectionStateOperation) {
        e.connectionStateOperation = connectionStateOperation;
    }

    /**
     * Like the rest, this setter throws a NullPointerException when the target service is null,
     * since the field write dereferences it.
     */
    public static void setGetSelectedVirtualKeyAction(VehicleKeyService e, GetSelectedVirtualKeyAction getSelectedVirtualKeyAction) {
        e.getSelectedVirtualKeyAction = getSelectedVirtualKeyAction;
    }
}
