/*
 * Defines an abstract class that declares no members at all.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen;

public abstract class DriverBookingScreenBase {
}
