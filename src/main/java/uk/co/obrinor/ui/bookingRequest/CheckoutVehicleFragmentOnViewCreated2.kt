/*
 * Exposes handleErrorTextToDisplay of a bound fragment as a Function1 over Event<PopupToDisplay>,
 * so popup events reach the fragment through a plain function value.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay

internal class CheckoutVehicleFragmentOnViewCreated2(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleErrorTextToDisplay",
    "handleErrorTextToDisplay(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<PopupToDisplay>, Unit> {
    /**
     * Casts the untyped stored receiver back to the fragment before the call.
     */
    override fun invoke(p1: Event<PopupToDisplay>) {
        (this.receiver as CheckoutVehicleFragment).`handleErrorTextToDisplay`(p1)
    }
}
