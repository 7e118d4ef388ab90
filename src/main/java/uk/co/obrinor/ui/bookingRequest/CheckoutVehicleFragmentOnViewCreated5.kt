/*
 * Exposes handleVehicleEvent of a bound fragment as a Function1 over Event<HiyaVehicleModel>. The
 * reference metadata names the owner class, the method and its JVM signature.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.base.Event

internal class CheckoutVehicleFragmentOnViewCreated5(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleVehicleEvent",
    "handleVehicleEvent(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<HiyaVehicleModel>, Unit> {
    /**
     * Forwards the vehicle event to the bound fragment after casting the receiver.
     */
    override fun invoke(p1: Event<HiyaVehicleModel>) {
        (this.receiver as CheckoutVehicleFragment).`handleVehicleEvent`(p1)
    }
}
