/*
 * Binds the fragment's user event handler as a Function1 over events carrying a nullable
 * HiyaUserModel, with the fragment held as receiver.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event

// Bound reference to DriverBookingFragment.handleUserEvent
internal class HandleUserEventReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "handleUserEvent", "handleUserEvent(Luk/co/obrinor/models/helpers/base/Event;)V", 0
), Function1<Event<HiyaUserModel?>, Unit> {
   /**
    * Every call goes to that one fragment.
    */
   override operator fun invoke(p0: Event<HiyaUserModel?>) {
      (this.receiver as DriverBookingFragment).handleUserEvent(p0);
   }
}
