/*
 * Serializable bean describing one virtual key for a vehicle: identifiers, version and serial
 * numbers, a Joda validity window, a user-authentication flag, an allowed-actions mask and count,
 * and a module type. Values go in through setters, come back out through getId, and are rendered
 * by toString; each setter stores its argument as given, with no checks on it or on how fields
 * relate, such as start before end.
 */
package app.status;

import com.solraria.kaas.core.repository.entity.ModuleType;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * Serializing an instance also serializes every field; Joda DateTime supports this, and a non-null
 * ModuleType must as well or writing the object fails.
 */
public class VirtualKey implements Serializable {

    private String id;
    private String vehicleId;
    private String bluetoothName;
    /**
     * The primitive numbers default to 0 and the flag to false until set, so toString shows 0 or
     * false for them rather than null.
     */
    private long virtualKeyVersion;
    private long serialNumber;
    private DateTime validityStartDate;
    private DateTime validityEndDate;
    private boolean enableUserAuthenticated;
    private String actionsAllowedMask;
    private int numberOfActionsAllowed;
    private ModuleType sharedDeviceModuleType;

    public String getId() {
        return id;
    }

    public void setActionsAllowedMask(String actionsAllowedMask) {
        this.actionsAllowedMask = actionsAllowedMask;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setEnableUserAuthenticated(boolean enableUserAuthenticated) {
        this.enableUserAuthenticated = enableUserAuthenticated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumberOfActionsAllowed(int numberOfActionsAllowed) {
        this.numberOfActionsAllowed = numberOfActionsAllowed;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSharedDeviceModuleType(ModuleType sharedDeviceModuleType) {
        this.sharedDeviceModuleType = sharedDeviceModuleType;
    }

    public void setValidityEndDate(DateTime validityEndDate) {
        this.validityEndDate = validityEndDate;
    }

    public void setValidityStartDate(DateTime validityStartDate) {
        this.validityStartDate = validityStartDate;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVirtualKeyVersion(long virtualKeyVersion) {
        this.virtualKeyVersion = virtualKeyVersion;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset one prints as 'null'; numbers,
        // dates, the flag and the module type print unquoted.
        return "VirtualKey{" +
                "\n\tid='" + id + '\'' +
                ",\n\tvehicleId='" + vehicleId + '\'' +
                ",\n\tbluetoothName='" + bluetoothName + '\'' +
                ",\n\tvirtualKeyVersion=" + virtualKeyVersion +
                ",\n\tserialNumber=" + serialNumber +
                ",\n\tvalidityStartDate=" + validityStartDate +
                ",\n\tvalidityEndDate=" + validityEndDate +
                ",\n\tenableUserAuthenticated=" + enableUserAuthenticated +
                ",\n\tactionsAllowedMask='" + actionsAllowedMask + '\'' +
                ",\n\tnumberOfActionsAllowed=" + numberOfActionsAllowed +
                ",\n\tsharedDeviceModuleType=" + sharedDeviceModuleType +
                ",\n" + '}';
    }
}
