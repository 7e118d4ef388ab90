/*
 * Forwards the boolean live-verification-required event unchanged to the fragment's
 * handleLiveVerificationRequiredEvent; this class keeps no state of its own.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event

internal class LiveVerificationRequiredHandler(
    private val fragment: DriverBookingFragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(isLiveVerificationRequired: Event<Boolean>) {
        fragment.handleLiveVerificationRequiredEvent(isLiveVerificationRequired)
    }
}
