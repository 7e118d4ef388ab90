/*
 * Exposes handleQuoteEvent of a bound fragment as a Function1 over Event<HiyaBookingQuoteModel>.
 * The reference metadata names the owner class, the method and its JVM signature.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.base.Event

internal class CheckoutVehicleFragmentOnViewCreated6(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleQuoteEvent",
    "handleQuoteEvent(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<HiyaBookingQuoteModel>, Unit> {
    /**
     * Forwards the quote event to the bound fragment after casting the receiver.
     */
    override fun invoke(p1: Event<HiyaBookingQuoteModel>) {
        (this.receiver as CheckoutVehicleFragment).`handleQuoteEvent`(p1)
    }
}
