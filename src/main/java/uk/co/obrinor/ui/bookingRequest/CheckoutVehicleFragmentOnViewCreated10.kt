/*
 * Exposes handleStripeRequiredEvent of a bound fragment as a Function1 over
 * Event<StripePaymentInfo>. The arity, owner class, method name and JVM signature describe the
 * referenced method.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event

internal class CheckoutVehicleFragmentOnViewCreated10(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleStripeRequiredEvent",
    "handleStripeRequiredEvent(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<StripePaymentInfo>, Unit> {
    /**
     * Each invoke forwards the event unchanged to the bound receiver.
     */
    override fun invoke(p1: Event<StripePaymentInfo>) {
        (this.receiver as CheckoutVehicleFragment).`handleStripeRequiredEvent`(p1)
    }
}
