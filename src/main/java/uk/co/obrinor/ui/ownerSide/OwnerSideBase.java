/*
 * Declares an empty abstract base type in the owner-side package.
 */
package uk.co.obrinor.ui.ownerSide;

public abstract class OwnerSideBase {
}
