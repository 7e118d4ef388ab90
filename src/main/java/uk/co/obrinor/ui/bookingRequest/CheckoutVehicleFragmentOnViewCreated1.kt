/*
 * Exposes handleUserUpdateEvent of a bound CheckoutVehicleFragment as a one-argument function over
 * Event<HiyaUserModel>, and passes each event straight through.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event

internal class CheckoutVehicleFragmentOnViewCreated1(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleUserUpdateEvent",
    "handleUserUpdateEvent(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<HiyaUserModel>, Unit> {
    /**
     * The receiver is held as Any?, so a receiver of the wrong type fails only here, with
     * ClassCastException.
     */
    override fun invoke(p1: Event<HiyaUserModel>) {
        (this.receiver as CheckoutVehicleFragment).`handleUserUpdateEvent`(p1)
    }
}
