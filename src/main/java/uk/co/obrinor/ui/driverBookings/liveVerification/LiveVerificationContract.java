/*
 * Declares an empty abstract class with no fields, methods or behaviour.
 */
package uk.co.obrinor.ui.driverBookings.liveVerification;

public abstract class LiveVerificationContract {
}
