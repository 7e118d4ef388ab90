/*
 * Function-typed callback that hands booking quote events straight to the held fragment, keeping a
 * reference to it and doing no unwrapping or filtering itself.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.base.Event

internal class SetupBookingQuoteHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<HiyaBookingQuoteModel>) -> Unit {
    /**
     * Passes each booking quote event to [SearchResultVehicleDetailsFragment.handleBookingQuoteEvent].
     */
    override fun invoke(event: Event<HiyaBookingQuoteModel>) {
        receiver.handleBookingQuoteEvent(event = event)
    }
}
