/*
 * Function-typed callback forwarding vehicle image list events to the held fragment; the out
 * projection lets it accept events carrying any subtype of List<HiyaImagesModel>.
 */
package uk.co.obrinor.ui.bookingRequest

import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.base.Event

internal class ViewCreatedVehicleImagesHandler(
    private val receiver: SearchResultVehicleDetailsFragment
) : (Event<out List<HiyaImagesModel>>) -> Unit {
    /**
     * Passes each vehicle images event to [SearchResultVehicleDetailsFragment.handleVehicleImages].
     */
    override fun invoke(event: Event<out List<HiyaImagesModel>>) {
        receiver.handleVehicleImages(event = event)
    }
}
