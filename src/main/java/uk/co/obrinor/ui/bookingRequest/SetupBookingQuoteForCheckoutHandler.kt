/*
 * Function-typed callback that forwards checkout booking quote events to the fragment it holds,
 * passing each event through unchanged without unwrapping, filtering or checking whether it was
 * handled.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.base.Event

internal class SetupBookingQuoteForCheckoutHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<HiyaBookingQuoteModel>) -> Unit {
    /**
     * Passes each checkout booking quote event to
     * [SearchResultVehicleDetailsFragment.handleBookingQuoteForCheckout].
     */
    override fun invoke(event: Event<HiyaBookingQuoteModel>) {
        receiver.handleBookingQuoteForCheckout(event = event)
    }
}
