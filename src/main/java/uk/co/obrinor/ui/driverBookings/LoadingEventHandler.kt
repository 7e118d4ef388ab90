/*
 * Forwards wrapped Loading events to the fragment's handleLoadingEvent; compare
 * QuickstartLoadingHandler, which receives Loading without an Event wrapper.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading

internal class LoadingEventHandler(
    private val fragment: DriverBookingFragment
) : (Event<Loading>) -> Unit {
    override fun invoke(value: Event<Loading>) {
        fragment.handleLoadingEvent(value)
    }
}
