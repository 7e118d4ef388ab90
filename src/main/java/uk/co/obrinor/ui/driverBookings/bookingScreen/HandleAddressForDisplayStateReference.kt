/*
 * Exposes the fragment's address display handler as a Function1 bound to one fragment; the name
 * and signature given to FunctionReferenceImpl identify that target for reflection and equals.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.obrinor.models.helpers.base.Event

// Bound reference to DriverBookingFragment.handleAddressForDisplayStateEvent
internal class HandleAddressForDisplayStateReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "handleAddressForDisplayStateEvent", "handleAddressForDisplayStateEvent(Luk/co/obrinor/models/helpers/base/Event;)V", 0
), Function1<Event<AddressForDisplay?>, Unit> {
   /**
    * Passes the Event on as is to the captured fragment.
    */
   override operator fun invoke(p0: Event<AddressForDisplay?>) {
      (this.receiver as DriverBookingFragment).handleAddressForDisplayStateEvent(p0);
   }
}
