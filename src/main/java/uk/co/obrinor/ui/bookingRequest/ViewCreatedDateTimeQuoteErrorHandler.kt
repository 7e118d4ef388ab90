/*
 * Function-typed callback carrying date/time quote error popup events to the held fragment
 * unchanged, so all decisions about showing the popup stay in that fragment.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay

internal class ViewCreatedDateTimeQuoteErrorHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<PopupToDisplay>) -> Unit {
    /**
     * Passes each date/time quote error event to
     * [SearchResultVehicleDetailsFragment.handleDateTimeQuoteErrorEvent].
     */
    override fun invoke(event: Event<PopupToDisplay>) {
        receiver.handleDateTimeQuoteErrorEvent(event = event)
    }
}
