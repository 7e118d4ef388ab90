/*
 * Gson-mapped key record with public fields. The id and the dates are nullable; the two flags stay
 * false when the JSON lacks them.
 */
package com.callebex.sdk.api.dto.rest;

import com.google.gson.annotations.Expose;

import org.joda.time.DateTime;

/**
 * A key as the OTA keys API sends it.
 */
public class RestKey {

    @Expose
    public Long id;

    @Expose
    public String extId;

    @Expose
    public String vehicleId;

    @Expose
    public String bluetoothName;

    @Expose
    public DateTime beginDate;

    @Expose
    public DateTime endDate;

    @Expose
    public boolean enabled;

    @Expose
    public boolean privateMode;
}
