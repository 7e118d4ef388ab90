/*
 * Holds a completeness flag for each listing section, plus a listing status that may be null.
 */
package uk.co.obrinor.ui.ownerHub.listing

import uk.co.obrinor.models.helpers.ListingStatus

data class ListingScreenState(
    val isDailyPriceComplete: Boolean,
    val isMileageAllowanceComplete: Boolean,
    val isDescriptionComplete: Boolean,
    val isPhotosComplete: Boolean,
    val isFeaturesComplete: Boolean,
    val isLocationComplete: Boolean,
    val listingStatus: ListingStatus?
)
