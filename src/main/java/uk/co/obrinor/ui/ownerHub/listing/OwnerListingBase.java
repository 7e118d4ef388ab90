/*
 * Declares an empty abstract base type for the owner listing package.
 */
package uk.co.obrinor.ui.ownerHub.listing;

public abstract class OwnerListingBase {
}
