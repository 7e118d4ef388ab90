/*
 * Holds one vehicle reading whose three values are set only by the constructor, since the class
 * has no setters.
 */
package com.callebex.sdk.service.object.response;

import com.google.gson.annotations.Expose;

/**
 * One reading of a vehicle's data, as the vehicle sent it while connected.
 */
public class OtaVehicleData {

    @Expose
    private long date;

    @Expose
    private boolean doorsLocked;

    @Expose
    private boolean engineRunning;

    public OtaVehicleData(long date, boolean doorsLocked, boolean engineRunning) {
        this.date = date;
        this.doorsLocked = doorsLocked;
        this.engineRunning = engineRunning;
    }

    public long getDate() {
        return date;
    }

    public boolean isDoorsLocked() {
        return doorsLocked;
    }

    public boolean isEngineRunning() {
        return engineRunning;
    }
}
