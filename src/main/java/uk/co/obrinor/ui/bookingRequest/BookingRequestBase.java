/*
 * Declares an abstract type with no members, methods or state.
 */
package uk.co.obrinor.ui.bookingRequest;

public abstract class BookingRequestBase {
}
