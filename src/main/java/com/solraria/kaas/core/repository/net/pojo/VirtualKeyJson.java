/*
 * Read-only Gson model of a virtual key record. Gson fills every field from the snake_case keys
 * named in the annotations, and the rest of the program reads them through plain getters, since
 * the class has no setters or constructor logic. @Keep on each field keeps the fields present
 * after code shrinking, so reflection can still find them.
 */
package com.solraria.kaas.core.repository.net.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class VirtualKeyJson {

    @SerializedName("id")
    @Keep
    private String id;

    /**
     * Primitive fields such as this one read 0 when their key is absent from the JSON, so to
     * callers an absent serial number and a serial number of 0 look the same.
     */
    @SerializedName("serial_number")
    @Keep
    private long serialNumber;

    /**
     * Serialized as version but exposed as virtualKeyVersion; the getter name follows the field,
     * not the JSON key.
     */
    @SerializedName("version")
    @Keep
    private long virtualKeyVersion;

    @SerializedName("signature_middleware")
    @Keep
    private String signatureMiddleware;

    @SerializedName("service_uuid")
    @Keep
    private String serviceUUID;

    @SerializedName("bluetooth_name")
    @Keep
    private String bluetoothName;

    @SerializedName("ecu_message_version")
    @Keep
    private long ecuMessageVersion;

    /**
     * All four DateTime fields stay null when their keys are missing, so callers of the date
     * getters must handle null.
     */
    @SerializedName("validity_start_date")
    @Keep
    private DateTime validityStartDate;

    @SerializedName("validity_end_date")
    @Keep
    private DateTime validityEndDate;

    @SerializedName("interval_start_date")
    @Keep
    private DateTime intervalStartDate;

    @SerializedName("interval_end_date")
    @Keep
    private DateTime intervalEndDate;

    @SerializedName("shared_device_id")
    @Keep
    private String sharedDeviceId;

    @SerializedName("shared_device_public_key")
    @Keep
    private String sharedDevicePublicKey;

    @SerializedName("shared_device_module_type")
    @Keep
    private String sharedDeviceModuleType;

    /**
     * A missing key reads as false, the boolean default.
     */
    @SerializedName("client_device_public_key_online_flag")
    @Keep
    private boolean flagAccessDevicePublicKeyOnline;

    /**
     * Allowed actions arrive as a single String while their count is a separate int; neither is
     * derived from the other here.
     */
    @SerializedName("client_device_actions_allowed")
    @Keep
    private String accessDeviceActionsAllowed;

    @SerializedName("client_device_number_of_actions_allowed")
    @Keep
    private int accessDeviceNumberOfActionsAllowed;

    @SerializedName("device_filter_key")
    @Keep
    private String deviceFilterKey;

    public final String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public final DateTime getIntervalEndDate() {
        return intervalEndDate;
    }

    public final boolean isFlagAccessDevicePublicKeyOnline() {
        return flagAccessDevicePublicKeyOnline;
    }

    public final int getAccessDeviceNumberOfActionsAllowed() {
        return accessDeviceNumberOfActionsAllowed;
    }

    public final String getServiceUUID() {
        return serviceUUID;
    }

    public final String getId() {
        return id;
    }

    public final String getSharedDeviceModuleType() {
        return sharedDeviceModuleType;
    }

    public final DateTime getValidityEndDate() {
        return validityEndDate;
    }

    public final DateTime getValidityStartDate() {
        return validityStartDate;
    }

    public final long getEcuMessageVersion() {
        return ecuMessageVersion;
    }

    public final String getSignatureMiddleware() {
        return signatureMiddleware;
    }

    public final String getBluetoothName() {
        return bluetoothName;
    }

    public final long getVirtualKeyVersion() {
        return virtualKeyVersion;
    }

    public final String getAccessDeviceActionsAllowed() {
        return accessDeviceActionsAllowed;
    }

    public final long getSerialNumber() {
        return serialNumber;
    }

    public final DateTime getIntervalStartDate() {
        return intervalStartDate;
    }

    public final String getSharedDevicePublicKey() {
        return sharedDevicePublicKey;
    }

    public final String getDeviceFilterKey() {
        return deviceFilterKey;
    }
}
