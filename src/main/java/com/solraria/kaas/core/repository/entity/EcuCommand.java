/*
 * Holds one ECU command as a plain mutable record, with a getter and setter per field and no
 * validation. The mappers build it from a VirtualKeyPrivate and turn it back into one. Dates are
 * kept as java.util.Date and become Joda DateTime values going out, clientDeviceId carries the
 * virtual key's version, and a missing slot coming from a virtual key becomes -1.
 */
package com.solraria.kaas.core.repository.entity;

import androidx.annotation.NonNull;

import java.util.Date;

public final class EcuCommand {

    /**
     * Declared non-null, but nothing here enforces it; both mappers copy it unchanged to and from
     * the virtual key id.
     */
    @NonNull
    private String id;
    private long serialNumber;
    private String sharedDevicePublicKey;
    /**
     * The four Date fields may stay null; both mappers check each one before converting, so an
     * absent date stays absent in either direction.
     */
    private Date validityStartDate;
    private Date validityEndDate;
    private String deviceFilterKey;
    private Date intervalStartDate;
    private Date intervalEndDate;
    /**
     * Primitive int, so an unset count reads as 0.
     */
    private int clientDeviceNumberOfActionsAllowed;
    private String clientDeviceActionsAllowed;
    /**
     * Boxed so it can be null; VirtualKeyToEcuCommandMapper stores -1 here when the key has no
     * slot, and EcuCommandToVirtualKeyMapper passes a null back unchanged.
     */
    private Integer slotId;
    private String signatureMiddleware;
    /**
     * Maps to and from the virtual key's version number, not a client-device field; for example, a
     * value of 7 becomes virtual key version 7 and comes back as 7.
     */
    private long clientDeviceId;
    private long ecuMessageVersion;
    private String serviceUUID;
    private String bluetoothName;
    /**
     * Primitive boolean, so it reads false until it is set.
     */
    private boolean flagClientDevicePublicKeyOnline;

    private String sharedDeviceId;
    /**
     * Stored as text: VirtualKeyToEcuCommandMapper puts the toString of the virtual key's module
     * type here.
     */
    private String sharedDeviceModuleType;

    public final void setId(@NonNull String id) {
        this.id = id;
    }

    public final void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final void setSharedDevicePublicKey(String sharedDevicePublicKey) {
        this.sharedDevicePublicKey = sharedDevicePublicKey;
    }

    public final void setClientDeviceActionsAllowed(String clientDeviceActionsAllowed) {
        this.clientDeviceActionsAllowed = clientDeviceActionsAllowed;
    }

    public final void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public final void setClientDeviceNumberOfActionsAllowed(int clientDeviceNumberOfActionsAllowed) {
        this.clientDeviceNumberOfActionsAllowed = clientDeviceNumberOfActionsAllowed;
    }

    public final void setIntervalStartDate(Date date) {
        this.intervalStartDate = date;
    }

    public final void setValidityStartDate(Date date) {
        this.validityStartDate = date;
    }

    public final void setEcuMessageVersion(long ecuMessageVersion) {
        this.ecuMessageVersion = ecuMessageVersion;
    }

    public final void setDeviceFilterKey(String deviceFilterKey) {
        this.deviceFilterKey = deviceFilterKey;
    }

    public final void setSignatureMiddleware(String signatureMiddleware) {
        this.signatureMiddleware = signatureMiddleware;
    }

    public final void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }

    public final void setSharedDeviceModuleType(String sharedDeviceModuleType) {
        this.sharedDeviceModuleType = sharedDeviceModuleType;
    }

    public final void setClientDeviceId(long clientDeviceId) {
        this.clientDeviceId = clientDeviceId;
    }

    public final void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public final void setFlagClientDevicePublicKeyOnline(boolean flagClientDevicePublicKeyOnline) {
        this.flagClientDevicePublicKeyOnline = flagClientDevicePublicKeyOnline;
    }

    public final void setIntervalEndDate(Date date) {
        this.intervalEndDate = date;
    }

    public final void setValidityEndDate(Date date) {
        this.validityEndDate = date;
    }

    public final void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public final Date getValidityStartDate() {
        return this.validityStartDate;
    }

    public final int getClientDeviceNumberOfActionsAllowed() {
        return this.clientDeviceNumberOfActionsAllowed;
    }

    public final String getSharedDeviceModuleType() {
        return this.sharedDeviceModuleType;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    public final String getClientDeviceActionsAllowed() {
        return this.clientDeviceActionsAllowed;
    }

    public final Date getValidityEndDate() {
        return this.validityEndDate;
    }

    public final Date getIntervalEndDate() {
        return this.intervalEndDate;
    }

    public final String getBluetoothName() {
        return this.bluetoothName;
    }

    public final Integer getSlotId() {
        return this.slotId;
    }

    public final String getServiceUUID() {
        return this.serviceUUID;
    }

    public final String getSharedDevicePublicKey() {
        return this.sharedDevicePublicKey;
    }

    public final String getSignatureMiddleware() {
        return this.signatureMiddleware;
    }

    public final String getSharedDeviceId() {
        return this.sharedDeviceId;
    }

    public final boolean isFlagClientDevicePublicKeyOnline() {
        return this.flagClientDevicePublicKeyOnline;
    }

    public final Date getIntervalStartDate() {
        return this.intervalStartDate;
    }

    public final long getSerialNumber() {
        return this.serialNumber;
    }

    public final long getClientDeviceId() {
        return this.clientDeviceId;
    }

    public final String getDeviceFilterKey() {
        return this.deviceFilterKey;
    }

    public final long getEcuMessageVersion() {
        return this.ecuMessageVersion;
    }
}
