/*
 * Relays connection outcome events, each wrapping an Outcome of Boolean, to the fragment's
 * handleConnectionSuccessOutcome without inspecting success or failure.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Outcome

internal class ConnectionSuccessOutcomeHandler(
    private val fragment: DriverBookingFragment
) : (Event<Outcome<Boolean>>) -> Unit {
    override fun invoke(isConnected: Event<Outcome<Boolean>>) {
        fragment.handleConnectionSuccessOutcome(isConnected)
    }
}
