/*
 * Exposes handleDateTimeQuoteErrorEvent of a bound fragment as a Function1 over
 * Event<PopupToDisplay>. It takes the same event type as the handleErrorTextToDisplay reference
 * but reaches a different method.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay

internal class CheckoutVehicleFragmentOnViewCreated7(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleDateTimeQuoteErrorEvent",
    "handleDateTimeQuoteErrorEvent(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<PopupToDisplay>, Unit> {
    /**
     * Forwards the popup event to the bound fragment after casting the receiver.
     */
    override fun invoke(p1: Event<PopupToDisplay>) {
        (this.receiver as CheckoutVehicleFragment).`handleDateTimeQuoteErrorEvent`(p1)
    }
}
