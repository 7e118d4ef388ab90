/*
 * Closed hierarchy of listing states: Hidden, Expired, Suspended and Deleted are Unbookable, while
 * Published and Unpublished are Approved.
 */
package uk.co.obrinor.models.helpers

sealed interface ListingStatus {
    sealed interface Unbookable: ListingStatus
    sealed interface Approved: ListingStatus
    object Hidden: Unbookable
    object Expired: Unbookable
    object Suspended: Unbookable
    object Published: Approved
    object Unpublished: Approved
    object Deleted: Unbookable
    object WaitingForApproval: ListingStatus
    /**
     * Tracks setup progress as completed steps out of a total.
     */
    data class StepsToComplete(val stepsCompleted: Int, val totalSteps: Int): ListingStatus
}
