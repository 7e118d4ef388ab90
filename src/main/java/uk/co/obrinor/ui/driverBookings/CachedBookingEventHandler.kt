/*
 * Relays events carrying cached active-booking extra details to the fragment's
 * handleCachedBookingEvent; the event wrapper is passed on as received, unopened.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.helpers.base.Event

internal class CachedBookingEventHandler(
    private val fragment: DriverBookingFragment
) : (Event<CurrentActiveBookingExtraDetails>) -> Unit {
    override fun invoke(cachedBooking: Event<CurrentActiveBookingExtraDetails>) {
        fragment.handleCachedBookingEvent(cachedBooking)
    }
}
