/*
 * Function-typed callback that forwards owner events unchanged to the held fragment; reading the
 * other user's details is left to the fragment's handler.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.base.Event

internal class ViewCreatedOwnerHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<HiyaOtherUserModel>) -> Unit {
    /**
     * Passes each owner event to [SearchResultVehicleDetailsFragment.handleOwnerEvent].
     */
    override fun invoke(event: Event<HiyaOtherUserModel>) {
        receiver.handleOwnerEvent(event = event)
    }
}
