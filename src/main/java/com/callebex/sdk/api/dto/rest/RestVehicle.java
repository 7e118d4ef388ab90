package com.callebex.sdk.api.dto.rest;

import com.google.gson.annotations.Expose;

/**
 * A vehicle as the OTA keys API sends it.
 */
public class RestVehicle {

    @Expose
    public String id;

    @Expose
    public String brand;

    @Expose
    public String model;

    @Expose
    public String plate;
}
