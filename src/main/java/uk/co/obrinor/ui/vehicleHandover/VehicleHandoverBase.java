/*
 * Declares an empty abstract base type in the vehicle-handover package; it has no fields or
 * methods, so a subclass gains only the shared type from it.
 */
package uk.co.obrinor.ui.vehicleHandover;

public abstract class VehicleHandoverBase {

}
