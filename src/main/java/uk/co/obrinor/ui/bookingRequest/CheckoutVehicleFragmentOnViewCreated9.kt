/*
 * Exposes handleRequestResponseEvent of a bound fragment as a Function1 over Event<Boolean>, so a
 * plain true or false result reaches the fragment.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event

internal class CheckoutVehicleFragmentOnViewCreated9(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleRequestResponseEvent",
    "handleRequestResponseEvent(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<Boolean>, Unit> {
    /**
     * Forwards the event after casting the untyped receiver to the fragment.
     */
    override fun invoke(p1: Event<Boolean>) {
        (this.receiver as CheckoutVehicleFragment).`handleRequestResponseEvent`(p1)
    }
}
