/*
 * Empty abstract type with no members, state or behaviour.
 */
package uk.co.obrinor.ui.driverVerification.actionOutcomePopups;

public abstract class ActionOutcomePopupBase {
}
