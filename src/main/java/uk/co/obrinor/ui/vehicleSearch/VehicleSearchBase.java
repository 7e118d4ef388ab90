/*
 * Empty abstract base type that declares no fields, methods or behaviour.
 */
package uk.co.obrinor.ui.vehicleSearch;

public abstract class VehicleSearchBase {
}
