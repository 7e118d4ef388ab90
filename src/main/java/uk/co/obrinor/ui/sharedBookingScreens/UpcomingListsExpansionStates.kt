/*
 * Immutable expansion flags, one for each upcoming booking list; identical flags compare equal.
 */
package uk.co.obrinor.ui.sharedBookingScreens

data class UpcomingListsExpansionStates(
    val isFindMeACarBookingListExpanded: Boolean,
    val isConfirmedBookingListExpanded: Boolean,
    val isPendingBookingListExpanded: Boolean,
    val isInProgressBookingListExpanded: Boolean
)
