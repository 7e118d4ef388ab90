/*
 * Forwards the boolean fetch-booking error event, still wrapped, to the fragment's
 * handleFetchBookingError with no filtering here.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event

internal class FetchBookingErrorHandler(
    private val fragment: DriverBookingFragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(showErrorWhileFetchBooking: Event<Boolean>) {
        fragment.handleFetchBookingError(showErrorWhileFetchBooking)
    }
}
