/*
 * Declares an empty abstract type with no members, so it cannot be instantiated.
 */
package uk.co.obrinor.ui.ownerHub;

public abstract class OwnerHubBaseModule {
}
