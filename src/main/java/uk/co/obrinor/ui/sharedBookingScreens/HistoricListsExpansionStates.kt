/*
 * Immutable expansion flags, one for each historical booking list; identical flags compare equal.
 */
package uk.co.obrinor.ui.sharedBookingScreens

data class HistoricListsExpansionStates(
    val isCompletedBookingListExpanded: Boolean,
    val isCancelledBookingListExpanded: Boolean,
    val isExpiredBookingListExpanded: Boolean,
    val isDeclinedBookingListExpanded: Boolean
)
