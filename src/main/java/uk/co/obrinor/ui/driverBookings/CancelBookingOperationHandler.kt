/*
 * Forwards each boolean cancel-booking event, still wrapped, to the fragment's
 * handleCancelBookingOperationEvent, doing no checks itself.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event

internal class CancelBookingOperationHandler(
    private val fragment: DriverBookingFragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(isCancelRequested: Event<Boolean>) {
        fragment.handleCancelBookingOperationEvent(isCancelRequested)
    }
}
