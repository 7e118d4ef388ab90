/*
 * Exposes handleLoading of a bound fragment as a Function1 over Event<Loading>. The receiver given
 * to the constructor is the instance that every call reaches.
 */
package uk.co.obrinor.ui.bookingRequest

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading

internal class CheckoutVehicleFragmentOnViewCreated3(fragment: Any?) : FunctionReferenceImpl(
    1,
    fragment,
    CheckoutVehicleFragment::class.java,
    "handleLoading",
    "handleLoading(Luk/co/obrinor/models/helpers/base/Event;)V",
    0
),
    Function1<Event<Loading>, Unit> {
    /**
     * The cast fails here, not at construction, if the receiver is another type.
     */
    override fun invoke(p1: Event<Loading>) {
        (this.receiver as CheckoutVehicleFragment).`handleLoading`(p1)
    }
}
