/*
 * Function-typed callback that forwards error popup events to the held fragment as received; it
 * holds the fragment reference and adds no logic of its own.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay

internal class ViewCreatedErrorTextHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<PopupToDisplay>) -> Unit {
    /**
     * Passes each error popup event to [SearchResultVehicleDetailsFragment.handleErrorTextToDisplay].
     */
    override fun invoke(event: Event<PopupToDisplay>) {
        receiver.handleErrorTextToDisplay(event = event)
    }
}
