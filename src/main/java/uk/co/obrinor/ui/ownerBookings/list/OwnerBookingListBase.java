/*
 * Declares an empty abstract base class that has no fields or methods.
 */
package uk.co.obrinor.ui.ownerBookings.list;

public abstract class OwnerBookingListBase {
}
