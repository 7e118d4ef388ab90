/*
 * Declares an empty abstract class with no members, which cannot be instantiated itself.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups;

public abstract class ActionOutcomeMarkerTwo {
}
