/*
 * Lists the four handover kinds, dropoff or pickup, each either keyless or by key handover.
 */
package uk.co.obrinor.ui.vehicleHandover

enum class VehicleHandoverType {
    DROPOFF_KEYLESS,
    DROPOFF_KEY_HANDOVER,
    PICKUP_KEYLESS,
    PICKUP_KEY_HANDOVER
}
