package app.status;

/**
 * A group of vehicle data KaasIntf.getVehicleData reads.
 */
public enum VehicleDataType {
    DOORS,
    WINDOWS,
    LOCKS,
    MILEAGE,
    FUEL,
    BATTERY,
    POSITION
}
