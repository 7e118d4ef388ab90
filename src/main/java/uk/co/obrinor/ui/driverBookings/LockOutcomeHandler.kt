/*
 * Relays lock outcome events to the fragment's handleLockOutcome; it mirrors UnlockOutcomeHandler,
 * which carries the same Event-of-Outcome type.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Outcome

internal class LockOutcomeHandler(
    private val fragment: DriverBookingFragment
) : (Event<Outcome<Boolean>>) -> Unit {
    override fun invoke(lockOutcome: Event<Outcome<Boolean>>) {
        fragment.handleLockOutcome(lockOutcome)
    }
}
