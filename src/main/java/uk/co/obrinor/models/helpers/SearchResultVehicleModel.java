/*
 * Plain holder that groups a vehicle, its location and its distance for one search result; all
 * three fields start null and are filled through the setters. Every field must be set before
 * toString is called, because it calls toString on each one directly.
 */
package uk.co.obrinor.models.helpers;

public class SearchResultVehicleModel {
    private VehicleModel vehicle;
    private LocationModel location;
    private DistanceModel distance;

    @Override
    public String toString() {
        return "SearchVehicleAvailabilityModel{" +
                "vehicle=" + vehicle.toString() +
                ", location=" + location.toString() +
                ", distance=" + distance.toString() +
                "}";
    }

    public DistanceModel getDistance() {
        return distance;
    }

    public LocationModel getLocation() {
        return location;
    }

    public VehicleModel getVehicle() {
        return vehicle;
    }

    public void setDistance(DistanceModel distance) {
        this.distance = distance;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setVehicle(VehicleModel vehicle) {
        this.vehicle = vehicle;
    }
}
