/*
 * Relays unlock outcome events to the fragment's handleUnlockOutcome, the counterpart of
 * LockOutcomeHandler, without checking the Outcome's result itself.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Outcome

internal class UnlockOutcomeHandler(
    private val fragment: DriverBookingFragment
) : (Event<Outcome<Boolean>>) -> Unit {
    override fun invoke(unlockOutcome: Event<Outcome<Boolean>>) {
        fragment.handleUnlockOutcome(unlockOutcome)
    }
}
