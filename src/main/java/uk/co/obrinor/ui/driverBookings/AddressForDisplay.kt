/*
 * Holds a nullable postcode string ready for showing in the UI.
 */
package uk.co.obrinor.ui.driverBookings

data class AddressForDisplay(
    val postcodeForDisplay: String?
)
