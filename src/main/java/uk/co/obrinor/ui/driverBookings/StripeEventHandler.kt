/*
 * Relays Stripe payment-info events to the fragment's handleStripeEvent, passing the Event wrapper
 * through unopened and keeping no state.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event

internal class StripeEventHandler(
    private val fragment: DriverBookingFragment
) : (Event<StripePaymentInfo>) -> Unit {
    override fun invoke(event: Event<StripePaymentInfo>) {
        fragment.handleStripeEvent(event)
    }
}
