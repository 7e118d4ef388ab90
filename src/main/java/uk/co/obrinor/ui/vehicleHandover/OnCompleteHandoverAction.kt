/*
 * Choices for what happens after a vehicle handover completes.
 */
package uk.co.obrinor.ui.vehicleHandover

enum class OnCompleteHandoverAction {
    DO_NOTHING,
    SHOW_REVIEW_DIALOG,
    SHOW_CAR_INSTRUCTIONS
}
