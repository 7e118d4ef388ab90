/*
 * Holds one virtual key's data as a mutable bean that Android can pass between components as a
 * Parcelable. Callers fill it through the no-argument constructor and setters. writeToParcel
 * flattens every field in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Two fields change form on the way: the module type travels
 * as its enum ordinal, and the nullable slot id travels as text.
 */
package com.solraria.kaas.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.solraria.kaas.core.repository.entity.ModuleType;

import org.joda.time.DateTime;

public class VirtualKeyPrivate implements Parcelable {
    private String id;
    private String sharedDeviceId;
    private String bluetoothName;
    private long ecuMessageVersion;
    private long virtualKeyVersion;
    private long serialNumber;
    private DateTime validityStartDate;
    private DateTime validityEndDate;
    private DateTime intervalStartDate;
    private DateTime intervalEndDate;
    private boolean flagClientDevicePublicKeyOnline;
    private String clientDeviceActionsAllowed;
    private int clientDeviceNumberOfActionsAllowed;
    private String sharedDevicePublicKey;
    /**
     * Can only be set from a string, which the setter turns into the enum with
     * ModuleType.fromString. In a parcel it is written as its ordinal, or -1 when null.
     */
    private ModuleType sharedDeviceModuleType;
    private String signatureMiddleware;
    private String deviceFilterKey;
    private String serviceUUID;
    /**
     * Nullable, unlike the primitive counters above. A null slot survives a parcel round trip
     * because it is written as the text "null" and turned back into null on read.
     */
    private Integer slotId;

    /**
     * Leaves every reference field null, the longs and the int at 0 and the flag false until the
     * setters run.
     */
    public VirtualKeyPrivate() {
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getClientDeviceActionsAllowed() {
        return clientDeviceActionsAllowed;
    }

    public int getClientDeviceNumberOfActionsAllowed() {
        return clientDeviceNumberOfActionsAllowed;
    }

    public String getDeviceFilterKey() {
        return deviceFilterKey;
    }

    public long getEcuMessageVersion() {
        return ecuMessageVersion;
    }

    public String getId() {
        return id;
    }

    public DateTime getIntervalEndDate() {
        return intervalEndDate;
    }

    public DateTime getIntervalStartDate() {
        return intervalStartDate;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public String getSharedDeviceId() {
        return sharedDeviceId;
    }

    public ModuleType getSharedDeviceModuleType() {
        return sharedDeviceModuleType;
    }

    public String getSharedDevicePublicKey() {
        return sharedDevicePublicKey;
    }

    public String getSignatureMiddleware() {
        return signatureMiddleware;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public DateTime getValidityEndDate() {
        return validityEndDate;
    }

    public DateTime getValidityStartDate() {
        return validityStartDate;
    }

    public long getVirtualKeyVersion() {
        return virtualKeyVersion;
    }

    public boolean isFlagClientDevicePublicKeyOnline() {
        return flagClientDevicePublicKeyOnline;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setClientDeviceActionsAllowed(String clientDeviceActionsAllowed) {
        this.clientDeviceActionsAllowed = clientDeviceActionsAllowed;
    }

    public void setClientDeviceNumberOfActionsAllowed(int clientDeviceNumberOfActionsAllowed) {
        this.clientDeviceNumberOfActionsAllowed = clientDeviceNumberOfActionsAllowed;
    }

    public void setDeviceFilterKey(String deviceFilterKey) {
        this.deviceFilterKey = deviceFilterKey;
    }

    public void setEcuMessageVersion(long ecuMessageVersion) {
        this.ecuMessageVersion = ecuMessageVersion;
    }

    public void setFlagClientDevicePublicKeyOnline(boolean flagClientDevicePublicKeyOnline) {
        this.flagClientDevicePublicKeyOnline = flagClientDevicePublicKeyOnline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntervalEndDate(DateTime intervalEndDate) {
        this.intervalEndDate = intervalEndDate;
    }

    public void setIntervalStartDate(DateTime intervalStartDate) {
        this.intervalStartDate = intervalStartDate;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setSharedDeviceId(String sharedDeviceId) {
        this.sharedDeviceId = sharedDeviceId;
    }

    /**
     * Takes a String while the getter returns a ModuleType, so a caller holding an enum value must
     * pass its string form to get it stored.
     */
    public void setSharedDeviceModuleType(String moduleType) {
        this.sharedDeviceModuleType = ModuleType.fromString(moduleType);
    }

    public void setSharedDevicePublicKey(String sharedDevicePublicKey) {
        this.sharedDevicePublicKey = sharedDevicePublicKey;
    }

    public void setSignatureMiddleware(String signatureMiddleware) {
        this.signatureMiddleware = signatureMiddleware;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public void setValidityEndDate(DateTime validityEndDate) {
        this.validityEndDate = validityEndDate;
    }

    public void setValidityStartDate(DateTime validityStartDate) {
        this.validityStartDate = validityStartDate;
    }

    public void setVirtualKeyVersion(long virtualKeyVersion) {
        this.virtualKeyVersion = virtualKeyVersion;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. A
        // field added, removed or moved on one side only shifts every later read onto the wrong
        // bytes.
        dest.writeString(this.id);
        dest.writeString(this.sharedDeviceId);
        dest.writeString(this.bluetoothName);
        dest.writeLong(this.ecuMessageVersion);
        dest.writeLong(this.virtualKeyVersion);
        dest.writeLong(this.serialNumber);
        // The four DateTime values go through Java serialization and are cast back to DateTime on
        // read.
        dest.writeSerializable(this.validityStartDate);
        dest.writeSerializable(this.validityEndDate);
        dest.writeSerializable(this.intervalStartDate);
        dest.writeSerializable(this.intervalEndDate);
        // Stored as byte 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.flagClientDevicePublicKeyOnline ? (byte) 1 : (byte) 0);
        dest.writeString(this.clientDeviceActionsAllowed);
        dest.writeInt(this.clientDeviceNumberOfActionsAllowed);
        dest.writeString(this.sharedDevicePublicKey);
        // Writing the ordinal ties the parcel to the declaration order of ModuleType. The writer
        // and the reader must see the same constant order, or index 2, for example, maps to a
        // different type.
        dest.writeInt(this.sharedDeviceModuleType == null ? -1 : this.sharedDeviceModuleType.ordinal());
        dest.writeString(this.signatureMiddleware);
        dest.writeString(this.deviceFilterKey);
        dest.writeString(this.serviceUUID);
        // String.valueOf on an Integer gives "3" for slot 3 and "null" for a null slot. The reader
        // relies on that exact text.
        dest.writeString(String.valueOf(slotId));
    }

    protected VirtualKeyPrivate(Parcel in) {
        this.id = in.readString();
        this.sharedDeviceId = in.readString();
        this.bluetoothName = in.readString();
        this.ecuMessageVersion = in.readLong();
        this.virtualKeyVersion = in.readLong();
        this.serialNumber = in.readLong();
        this.validityStartDate = (DateTime) in.readSerializable();
        this.validityEndDate = (DateTime) in.readSerializable();
        this.intervalStartDate = (DateTime) in.readSerializable();
        this.intervalEndDate = (DateTime) in.readSerializable();
        this.flagClientDevicePublicKeyOnline = in.readByte() != 0;
        this.clientDeviceActionsAllowed = in.readString();
        this.clientDeviceNumberOfActionsAllowed = in.readInt();
        this.sharedDevicePublicKey = in.readString();
        int tmpSharedDeviceModuleType = in.readInt();
        // -1 restores null. Any other value indexes ModuleType.values(), so ordinal 1 comes back
        // as the second declared constant.
        this.sharedDeviceModuleType = tmpSharedDeviceModuleType == -1 ? null : ModuleType.values()[tmpSharedDeviceModuleType];
        this.signatureMiddleware = in.readString();
        this.deviceFilterKey = in.readString();
        this.serviceUUID = in.readString();
        String slotString = in.readString();
        // Reverses the text encoding of the slot id: "null" becomes null and "3" parses to 3.
        this.slotId = slotString.equals("null") ? null : Integer.parseInt(slotString);
    }

    /**
     * Android calls createFromParcel to rebuild an instance. newArray gives it a typed array of
     * the requested size.
     */
    public static final Creator<VirtualKeyPrivate> CREATOR = new Creator<VirtualKeyPrivate>() {
        @Override
        public VirtualKeyPrivate createFromParcel(Parcel source) {
            return new VirtualKeyPrivate(source);
        }

        @Override
        public VirtualKeyPrivate[] newArray(int size) {
            return new VirtualKeyPrivate[size];
        }
    };
}
