/*
 * Exposes handleToastEvent of a bound fragment as a Function1 over Event<TextToDisplay>, and
 * forwards each event unchanged.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay

internal class CheckoutVehicleFragmentOnViewCreated4(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleToastEvent",
    "handleToastEvent(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<TextToDisplay>, Unit> {
    /**
     * The cast recovers the fragment type from the receiver, which is stored untyped.
     */
    override fun invoke(p1: Event<TextToDisplay>) {
        (this.receiver as CheckoutVehicleFragment).`handleToastEvent`(p1)
    }
}
