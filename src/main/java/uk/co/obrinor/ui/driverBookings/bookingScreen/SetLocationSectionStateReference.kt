/*
 * Exposes the location section setter as a Function1 over a non-null LocationSectionState; the
 * name and signature passed to FunctionReferenceImpl identify the target for reflection and
 * equals.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DriverBookingFragment.setLocationSectionStateToScreen
internal class SetLocationSectionStateReference(receiver: Any?) : FunctionReferenceImpl(
   1, receiver, DriverBookingFragment::class.java, "setLocationSectionStateToScreen", "setLocationSectionStateToScreen(Luk/co/obrinor/ui/driverBookings/bookingScreen/LocationSectionState;)V", 0
), Function1<LocationSectionState, Unit> {
   /**
    * Each call goes to the captured fragment.
    */
   override operator fun invoke(p0: LocationSectionState) {
      (this.receiver as DriverBookingFragment).setLocationSectionStateToScreen(p0);
   }
}
