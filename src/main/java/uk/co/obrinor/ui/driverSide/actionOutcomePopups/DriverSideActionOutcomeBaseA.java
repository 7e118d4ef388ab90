/*
 * Empty abstract base type that declares no fields or methods.
 */
package uk.co.obrinor.ui.driverSide.actionOutcomePopups;

public abstract class DriverSideActionOutcomeBaseA {
}
