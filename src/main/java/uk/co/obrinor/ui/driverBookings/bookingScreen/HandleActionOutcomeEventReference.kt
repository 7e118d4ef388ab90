/*
 * Wraps the fragment's action outcome handler as a one-argument function, for example for
 * FunctionObserver, keeping the fragment as the bound receiver.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event

// Bound reference to DriverBookingFragment.handleActionOutcomeEvent
internal class HandleActionOutcomeEventReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "handleActionOutcomeEvent", "handleActionOutcomeEvent(Luk/co/obrinor/models/helpers/base/Event;)V", 0
), Function1<Event<out ActionOutcome?>, Unit> {
   /**
    * The cast throws ClassCastException if the receiver passed in is not a DriverBookingFragment.
    */
   override operator fun invoke(p0: Event<out ActionOutcome?>) {
      (this.receiver as DriverBookingFragment).handleActionOutcomeEvent(p0);
   }
}
