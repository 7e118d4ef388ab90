/*
 * Declares an empty abstract class with no fields or methods.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility;

public abstract class DriverEligibilityMarkerG{}
