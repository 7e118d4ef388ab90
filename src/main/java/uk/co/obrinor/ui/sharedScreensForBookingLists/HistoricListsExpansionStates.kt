/*
 * Holds one expanded flag for each of the four historical sections: completed, cancelled, expired
 * and declined.
 */
package uk.co.obrinor.ui.sharedScreensForBookingLists

data class HistoricListsExpansionStates(
    val isCompletedBookingListExpanded: Boolean,
    val isCancelledBookingListExpanded: Boolean,
    val isExpiredBookingListExpanded: Boolean,
    val isDeclinedBookingListExpanded: Boolean,
)
