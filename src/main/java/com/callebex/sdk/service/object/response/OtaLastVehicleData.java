package com.callebex.sdk.service.object.response;

/**
 * The last vehicle data known for a key, or none.
 */
public class OtaLastVehicleData {

    private final OtaKey key;
    private final OtaVehicleData data;

    public OtaLastVehicleData(OtaKey key, OtaVehicleData data) {
        this.key = key;
        this.data = data;
    }

    public OtaKey getKey() {
        return key;
    }

    public OtaVehicleData getData() {
        return data;
    }
}
