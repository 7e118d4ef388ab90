/*
 * Exposes handleBookingRequestInputsEvent of a bound fragment as a Function1 over
 * Event<BookingRequestInputs>. The reference metadata names the owner class, the method and its
 * JVM signature.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.BookingRequestInputs
import uk.co.obrinor.models.helpers.base.Event

internal class CheckoutVehicleFragmentOnViewCreated8(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleBookingRequestInputsEvent",
    "handleBookingRequestInputsEvent(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<BookingRequestInputs>, Unit> {
    /**
     * Forwards the inputs event unchanged to the bound fragment after casting the receiver.
     */
    override fun invoke(p1: Event<BookingRequestInputs>) {
        (this.receiver as CheckoutVehicleFragment).`handleBookingRequestInputsEvent`(p1)
    }
}
