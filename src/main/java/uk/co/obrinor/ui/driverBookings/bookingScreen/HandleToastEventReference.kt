/*
 * Binds the fragment's toast handler to one fragment so it can be passed where a function of an
 * Event with nullable TextToDisplay is expected.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay

// Bound reference to DriverBookingFragment.handleToastEvent
internal class HandleToastEventReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "handleToastEvent", "handleToastEvent(Luk/co/obrinor/models/helpers/base/Event;)V", 0
), Function1<Event<TextToDisplay?>, Unit> {
   /**
    * Forwards the event to the bound fragment.
    */
   override operator fun invoke(p0: Event<TextToDisplay?>) {
      (this.receiver as DriverBookingFragment).handleToastEvent(p0);
   }
}
