/*
 * Declares an empty abstract class with no fields or methods.
 */
package uk.co.obrinor.ui.vehicleHandover;

public abstract class VehicleHandoverBase2 {
}
