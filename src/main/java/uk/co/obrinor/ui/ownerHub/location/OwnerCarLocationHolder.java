/*
 * Empty abstract class with no members and no behaviour of its own.
 */
package uk.co.obrinor.ui.ownerHub.location;

public abstract class OwnerCarLocationHolder {
}
