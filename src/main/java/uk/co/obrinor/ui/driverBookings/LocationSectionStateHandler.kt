/*
 * Forwards location-section state events, still wrapped in Event, to the fragment's
 * handleLocationSectionStateEvent without reading them first.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event

internal class LocationSectionStateHandler(
    private val fragment: DriverBookingFragment
) : (Event<LocationSectionState>) -> Unit {
    override fun invoke(setLocationSectionState: Event<LocationSectionState>) {
        fragment.handleLocationSectionStateEvent(setLocationSectionState)
    }
}
