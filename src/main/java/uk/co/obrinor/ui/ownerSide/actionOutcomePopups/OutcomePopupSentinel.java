/*
 * Declares an empty abstract class with no fields or methods, so it cannot be instantiated
 * directly.
 */
package uk.co.obrinor.ui.ownerSide.actionOutcomePopups;

public abstract class OutcomePopupSentinel {
}
