/*
 * Relays booking-model events to the fragment's handleBookingEvent, so the fragment can be reached
 * through a plain function of that event type.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.base.Event

internal class BookingEventHandler(
    private val fragment: DriverBookingFragment
) : (Event<HiyaBookingModel>) -> Unit {
    override fun invoke(bookingEvent: Event<HiyaBookingModel>) {
        fragment.handleBookingEvent(bookingEvent)
    }
}
