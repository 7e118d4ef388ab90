/*
 * Empty abstract class with no fields, methods or constructors.
 */
package uk.co.obrinor.ui.bookingRequest;

public abstract class BookingRequestMarkerZ {

}
