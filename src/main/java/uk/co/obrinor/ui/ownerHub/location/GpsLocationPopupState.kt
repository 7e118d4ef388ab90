/*
 * Lists the three states a GPS location popup can show: a coordinate pair, a car that is on a
 * booking, or an error message.
 */
package uk.co.obrinor.ui.ownerHub.location

import uk.co.obrinor.models.helpers.base.TextToDisplay

sealed interface GpsLocationPopupState {
    data class ShowGpsLocation(
        val latitude: Float,
        val longitude: Float
    ) : GpsLocationPopupState

    data class CarOnBooking(
        val bookingEndDateTime: String?
    ) : GpsLocationPopupState

    data class ErrorWithGps(
        val errorMessage: TextToDisplay
    ) : GpsLocationPopupState
}
