/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package uk.co.obrinor.ui.driverBookings.changeBooking;

public abstract class ExtendBookingNavBase {
}
