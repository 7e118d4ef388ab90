/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package uk.co.obrinor.ui.ownerBookings;

public abstract class OwnerBookingBase {
}
