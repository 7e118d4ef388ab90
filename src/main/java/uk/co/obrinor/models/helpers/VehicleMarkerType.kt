/*
 * Fixed set of vehicle marker kinds, including the combined QS_AND_IB and MULTIPLE_VEHICLES cases.
 */
package uk.co.obrinor.models.helpers

enum class VehicleMarkerType {
    STANDARD, QUICKSTART, INSTANT_BOOK, QS_AND_IB, NO_CHARGE, MULTIPLE_VEHICLES
}
