/*
 * Names three vehicle location choices: the owner's address reduced or in full, or the vehicle's
 * full current location.
 */
package uk.co.obrinor.models.helpers;

public enum VehicleLocationType {
    OWNERS_ADDRESS_REDUCED_LOCATION,

    OWNERS_ADDRESS_FULL_LOCATION,

    VEHICLE_CURRENT_FULL_LOCATION
}
