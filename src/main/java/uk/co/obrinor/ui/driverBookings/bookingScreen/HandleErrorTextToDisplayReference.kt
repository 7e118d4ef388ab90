/*
 * Turns the fragment's error popup handler into a one-argument function bound to one fragment
 * instance.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay

// Bound reference to DriverBookingFragment.handleErrorTextToDisplay
internal class HandleErrorTextToDisplayReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "handleErrorTextToDisplay", "handleErrorTextToDisplay(Luk/co/obrinor/models/helpers/base/Event;)V", 0
), Function1<Event<PopupToDisplay?>, Unit> {
   /**
    * Casts the stored receiver back to DriverBookingFragment before calling, which throws if it is
    * any other type.
    */
   override operator fun invoke(p0: Event<PopupToDisplay?>) {
      (this.receiver as DriverBookingFragment).handleErrorTextToDisplay(p0);
   }
}
