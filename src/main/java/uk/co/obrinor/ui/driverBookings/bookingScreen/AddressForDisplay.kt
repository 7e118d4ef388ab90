/*
 * Carries one nullable postcode string; as a data class it compares by value.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

data class AddressForDisplay(
    val postcodeForDisplay: String?,
)
