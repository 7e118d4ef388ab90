/*
 * Function-typed callback that hands vehicle events straight to the held fragment; it keeps the
 * fragment reference and does no unwrapping or filtering itself.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.base.Event

internal class ViewCreatedVehicleHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<HiyaVehicleModel>) -> Unit {
    /**
     * Passes each vehicle event to [SearchResultVehicleDetailsFragment.handleVehicleEvent].
     */
    override fun invoke(event: Event<HiyaVehicleModel>) {
        receiver.handleVehicleEvent(event = event)
    }
}
