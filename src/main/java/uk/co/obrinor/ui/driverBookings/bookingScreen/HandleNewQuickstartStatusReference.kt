/*
 * Adapts the fragment's quickstart status handler to a Function1; the out projection lets it
 * accept events of any QuickstartStatus subtype.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event

// Bound reference to DriverBookingFragment.handleNewQuickstartStatus
internal class HandleNewQuickstartStatusReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "handleNewQuickstartStatus", "handleNewQuickstartStatus(Luk/co/obrinor/models/helpers/base/Event;)V", 0
), Function1<Event<out QuickstartStatus?>, Unit> {
   /**
    * The receiver is cast on every call, so a receiver of the wrong type fails here rather than at
    * construction.
    */
   override operator fun invoke(p0: Event<out QuickstartStatus?>) {
      (this.receiver as DriverBookingFragment).handleNewQuickstartStatus(p0);
   }
}
