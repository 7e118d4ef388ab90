/*
 * Empty abstract base type with no members, state or behaviour.
 */
package uk.co.obrinor.ui.driverBookings.list;

public abstract class DriverBookingsListBase {
}
