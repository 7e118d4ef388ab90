package com.callebex.sdk.service.object.response;

import com.google.gson.annotations.Expose;

/**
 * A virtual key of the OTA keys API: its id there (otaId), the integrator's id (extId), the
 * vehicle it opens, its validity and whether it is enabled on this phone.
 */
public class OtaKey {

    @Expose
    private Long otaId;

    @Expose
    private String extId;

    @Expose
    private String vehicleId;

    @Expose
    private String bluetoothName;

    @Expose
    private long beginDate;

    @Expose
    private long endDate;

    @Expose
    private boolean enabled;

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
}
