/*
 * Mutable holder of one virtual key's data: identity and versions, the middleware signature,
 * Bluetooth advertising details, two time ranges as Joda DateTime, the shared device it opens, and
 * limits on what the client device may do. There are no checks. Strings and dates may be null, and
 * primitives read as 0 or false until set.
 */
package com.solraria.kaas.core.repository.entity;

/**
 * A virtual key as the middleware serves it.
 */
public class VirtualKey {

    /**
     * VirtualKeyCacheImpl stores, finds and removes keys by this id. RemoteVirtualKeyDataStore
     * removes by the id sent in a revoke request, so that id must match this one.
     */
    private String id;
    /**
     * Primitive, so an unset serial number reads as 0; the same holds for version and
     * ecuMessageVersion.
     */
    private long serialNumber;
    private long version;
    /**
     * Kept as received, and nothing in this class checks it.
     */
    private String signatureMiddleware;
    /**
     * Plain text, and nothing here checks that it parses as a UUID.
     */
    private String serviceUuid;
    private String bluetoothName;
    private long ecuMessageVersion;
    /**
     * Two ranges are held: validity start and end, and interval start and end. Nothing here checks
     * that a start comes before its end, and any of the four may be null.
     */
    private org.joda.time.DateTime validityStartDate;
    private org.joda.time.DateTime validityEndDate;
    private org.joda.time.DateTime intervalStartDate;
    private org.joda.time.DateTime intervalEndDate;
    /**
     * A key opens the device with this id; the message cache filters by the same kind of id.
     */
    private String sharedDeviceId;
    private String sharedDevicePublicKey;
    /**
     * Raw text; ModuleType.fromString maps it case-insensitively, so "rck_2" gives RCK_2, while
     * null or unknown text gives null.
     */
    private String sharedDeviceModuleType;
    /**
     * Primitive, so an unset flag reads as false.
     */
    private boolean clientDevicePublicKeyOnlineFlag;
    /**
     * Kept as one unparsed string, and nothing here splits it or checks it.
     */
    private String clientDeviceActionsAllowed;
    /**
     * Reads as 0 until set, and nothing ties it to clientDeviceActionsAllowed.
     */
    private int clientDeviceNumberOfActionsAllowed;
    private String deviceFilterKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getSignatureMiddleware() {
        return signatureMiddleware;
    }

    public void setSignatureMiddleware(String signatureMiddleware) {
        this.signatureMiddleware = signatureMiddleware;
    }

    public String getServiceUuid() {
        return serviceUuid;
    }

    public void setServiceUuid(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public long getEcuMessageVersion() {
        return ecuMessageVersion;
    }

    public void setEcuMessageVersion(long ecuMessageVersion) {
        this.ecuMessageVersion = ecuMessageVersion;
    }

    public org.joda.time.DateTime getValidityStartDate() {
        return validityStartDate;
    }

    public void setValidityStartDate(org.joda.time.DateTime validityStartDate) {
        this.validityStartDate = validityStartDate;
    }

    public org.joda.time.DateTime getValidityEndDate() {
        return validityEndDate;
    }

    public void setValidityEndDate(org.joda.time.DateTime validityEndDate) {
        this.validityEndDate = validityEndDate;
    }

    public org.joda.time.DateTime getIntervalStartDate() {
        return intervalStartDate;
    }

    public void setIntervalStartDate(org.joda.time.DateTime intervalStartDate) {
        this.intervalStartDate = intervalStartDate;
    }

    public org.joda.time.DateTime getIntervalEndDate() {
        return intervalEndDate;
    }

    public void setIntervalEndDate(org.joda.time.DateTime intervalEndDate) {
        this.intervalEndDate = intervalEndDate;
    }

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }

    public String getSharedDevicePublicKey() {
        return sharedDevicePublicKey;
    }

    public void setSharedDevicePublicKey(String sharedDevicePublicKey) {
        this.sharedDevicePublicKey = sharedDevicePublicKey;
    }

    public String getSharedDeviceModuleType() {
        // Returns the text unparsed, so callers that want the enum must go through
        // ModuleType.fromString.
        return sharedDeviceModuleType;
    }

    public void setSharedDeviceModuleType(String sharedDeviceModuleType) {
        this.sharedDeviceModuleType = sharedDeviceModuleType;
    }

    public boolean getClientDevicePublicKeyOnlineFlag() {
        return clientDevicePublicKeyOnlineFlag;
    }

    public void setClientDevicePublicKeyOnlineFlag(boolean clientDevicePublicKeyOnlineFlag) {
        this.clientDevicePublicKeyOnlineFlag = clientDevicePublicKeyOnlineFlag;
    }

    public String getClientDeviceActionsAllowed() {
        return clientDeviceActionsAllowed;
    }

    public void setClientDeviceActionsAllowed(String clientDeviceActionsAllowed) {
        this.clientDeviceActionsAllowed = clientDeviceActionsAllowed;
    }

    public int getClientDeviceNumberOfActionsAllowed() {
        return clientDeviceNumberOfActionsAllowed;
    }

    /**
     * Any int is accepted, including negative values.
     */
    public void setClientDeviceNumberOfActionsAllowed(int clientDeviceNumberOfActionsAllowed) {
        this.clientDeviceNumberOfActionsAllowed = clientDeviceNumberOfActionsAllowed;
    }

    public String getDeviceFilterKey() {
        return deviceFilterKey;
    }

    public void setDeviceFilterKey(String deviceFilterKey) {
        this.deviceFilterKey = deviceFilterKey;
    }
}
