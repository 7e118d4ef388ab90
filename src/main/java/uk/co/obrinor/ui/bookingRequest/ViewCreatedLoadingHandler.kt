/*
 * Function-typed callback that forwards loading events to the held fragment unchanged; showing or
 * hiding progress is done in the fragment.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading

internal class ViewCreatedLoadingHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<Loading>) -> Unit {
    /**
     * Passes each loading event to [SearchResultVehicleDetailsFragment.handleLoading].
     */
    override fun invoke(event: Event<Loading>) {
        receiver.handleLoading(event = event)
    }
}
