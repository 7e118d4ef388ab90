/*
 * Declares an abstract class that has no fields or methods.
 */
package uk.co.obrinor.ui.driverBookings;

public abstract class DriverBookingsBase
{

}
