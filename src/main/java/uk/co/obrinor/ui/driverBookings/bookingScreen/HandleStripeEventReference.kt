/*
 * Binds the fragment's Stripe payment handler as a Function1; unlike the sibling references, the
 * event's payload type is a non-null StripePaymentInfo.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event

// Bound reference to DriverBookingFragment.handleStripeEvent
internal class HandleStripeEventReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "handleStripeEvent", "handleStripeEvent(Luk/co/obrinor/models/helpers/base/Event;)V", 0
), Function1<Event<StripePaymentInfo>, Unit> {
   /**
    * Throws ClassCastException if the stored receiver is not a DriverBookingFragment.
    */
   override operator fun invoke(p0: Event<StripePaymentInfo>) {
      (this.receiver as DriverBookingFragment).handleStripeEvent(p0);
   }
}
