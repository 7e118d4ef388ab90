/*
 * Function-typed callback handing location details events to the held fragment as received,
 * without unwrapping the location model or checking whether the event was handled.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.base.Event

internal class ViewCreatedLocationDetailsHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<HiyaLocationModel>) -> Unit {
    /**
     * Passes each location details event to [SearchResultVehicleDetailsFragment.handleLocationDetailsEvent].
     */
    override fun invoke(event: Event<HiyaLocationModel>) {
        receiver.handleLocationDetailsEvent(event = event)
    }
}
