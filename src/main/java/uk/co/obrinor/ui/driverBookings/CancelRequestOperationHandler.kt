/*
 * Forwards each boolean cancel-request event unopened to the fragment's
 * handleCancelRequestOperationEvent; this path is separate from the cancel-booking path.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event

internal class CancelRequestOperationHandler(
    private val fragment: DriverBookingFragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(isCancelRequested: Event<Boolean>) {
        fragment.handleCancelRequestOperationEvent(isCancelRequested)
    }
}
