/*
 * Presents the fragment's loading handler as a Function1 of an Event carrying a nullable Loading
 * value, bound to one fragment.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading

// Bound reference to DriverBookingFragment.handleLoadingEvent
internal class HandleLoadingEventReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "handleLoadingEvent", "handleLoadingEvent(Luk/co/obrinor/models/helpers/base/Event;)V", 0
), Function1<Event<Loading?>, Unit> {
   /**
    * Each call runs on the receiver stored at construction.
    */
   override operator fun invoke(p0: Event<Loading?>) {
      (this.receiver as DriverBookingFragment).handleLoadingEvent(p0);
   }
}
