/*
 * Exposes the fragment's screen state setter as a Function1 taking a non-null
 * DriverBookingScreenState, bound to one fragment instance.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DriverBookingFragment.setDriverBookingScreenState
internal class SetDriverBookingScreenStateReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "setDriverBookingScreenState", "setDriverBookingScreenState(Luk/co/obrinor/ui/driverBookings/bookingScreen/DriverBookingScreenState;)V", 0
), Function1<DriverBookingScreenState, Unit> {
   /**
    * Casts the receiver to DriverBookingFragment on each call; any other receiver type throws
    * ClassCastException.
    */
   override operator fun invoke(p0: DriverBookingScreenState) {
      (this.receiver as DriverBookingFragment).setDriverBookingScreenState(p0);
   }
}
