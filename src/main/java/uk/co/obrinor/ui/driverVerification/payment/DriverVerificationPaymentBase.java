/*
 * Declares an empty abstract type with no fields, methods or constructors.
 */
package uk.co.obrinor.ui.driverVerification.payment;

public abstract class DriverVerificationPaymentBase {
}
