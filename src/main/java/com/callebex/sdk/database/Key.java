package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Stored in table Keys: a key this phone holds, one row per OTA key id. At most one row is Used:
 * the key the Bluetooth and NFC operations act with. Its NFC tokens are the VirtualKeys rows that
 * reference it.
 */
@Table(id = "_id", name = "Keys")
public class Key extends Model {

    @Column(name = "OtaId")
    private Long otaId;

    @Column(name = "ExtId")
    private String extId;

    @Column(name = "VehicleId")
    private String vehicleId;

    @Column(name = "BluetoothName")
    private String bluetoothName;

    @Column(name = "BeginDate")
    private long beginDate;

    @Column(name = "EndDate")
    private long endDate;

    @Column(name = "Enabled")
    private boolean enabled;

    @Column(name = "Used")
    private boolean used;

    public Long getOtaId() {
        return otaId;
    }

    public void setOtaId(Long otaId) {
        this.otaId = otaId;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
