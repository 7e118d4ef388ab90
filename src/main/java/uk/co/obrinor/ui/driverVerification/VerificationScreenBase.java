/*
 * Abstract class with no members; it can only serve as a supertype.
 */
package uk.co.obrinor.ui.driverVerification;

public abstract class VerificationScreenBase {
}
