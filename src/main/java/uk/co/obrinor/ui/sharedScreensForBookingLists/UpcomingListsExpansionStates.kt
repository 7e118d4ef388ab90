/*
 * Holds one expanded flag for each of the four upcoming sections, matching the upcoming screen
 * types.
 */
package uk.co.obrinor.ui.sharedScreensForBookingLists

data class UpcomingListsExpansionStates(
    val isFindMeACarBookingListExpanded: Boolean,
    val isConfirmedBookingListExpanded: Boolean,
    val isPendingBookingListExpanded: Boolean,
    val isInProgressBookingListExpanded: Boolean,
)
