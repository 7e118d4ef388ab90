package com.callebex.sdk.service.object.request;

/**
 * Filters the vehicles listed by the API: all, or one vehicle by its id.
 */
public class OtaVehicleRequest {

    private final String vehicleId;

    public OtaVehicleRequest(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleId() {
        return vehicleId;
    }
}
