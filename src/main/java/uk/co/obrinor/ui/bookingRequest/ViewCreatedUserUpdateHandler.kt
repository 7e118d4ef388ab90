/*
 * Function-typed callback that forwards user update events unchanged to the held fragment, which
 * does all reading of the user model from the event.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event

internal class ViewCreatedUserUpdateHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<HiyaUserModel>) -> Unit {
    /**
     * Passes each user update event to [SearchResultVehicleDetailsFragment.handleUserUpdateEvent].
     */
    override fun invoke(event: Event<HiyaUserModel>) {
        receiver.handleUserUpdateEvent(event = event)
    }
}
