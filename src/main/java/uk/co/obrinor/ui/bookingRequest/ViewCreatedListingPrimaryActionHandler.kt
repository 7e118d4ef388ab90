/*
 * Function-typed callback passing listing primary action button state events unchanged to the held
 * fragment, which alone decides how the button is updated from them.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.base.Event

internal class ViewCreatedListingPrimaryActionHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<ListingPrimaryActionButtonState>) -> Unit {
    /**
     * Passes each primary action button state event to
     * [SearchResultVehicleDetailsFragment.handleListingPrimaryActionButtonStateEvent].
     */
    override fun invoke(event: Event<ListingPrimaryActionButtonState>) {
        receiver.handleListingPrimaryActionButtonStateEvent(event = event)
    }
}
