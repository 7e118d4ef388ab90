/*
 * Function-typed callback that forwards booking request input events unchanged to the held
 * fragment; any reading of the event's content is left to the fragment's handler.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.BookingRequestInputs
import uk.co.obrinor.models.helpers.base.Event

internal class SetupBookingRequestInputsHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<BookingRequestInputs>) -> Unit {
    /**
     * Passes each booking request inputs event to
     * [SearchResultVehicleDetailsFragment.handleBookingRequestInputsEvent].
     */
    override fun invoke(event: Event<BookingRequestInputs>) {
        receiver.handleBookingRequestInputsEvent(event = event)
    }
}
