/*
 * Function-typed callback passing toast text events to the held fragment as received, so showing
 * the toast and any handled-check happen in the fragment.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay

internal class ViewCreatedToastHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<TextToDisplay>) -> Unit {
    /**
     * Passes each toast text event to [SearchResultVehicleDetailsFragment.handleToastEvent].
     */
    override fun invoke(event: Event<TextToDisplay>) {
        receiver.handleToastEvent(event = event)
    }
}
