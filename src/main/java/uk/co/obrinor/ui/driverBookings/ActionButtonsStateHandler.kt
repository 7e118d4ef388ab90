/*
 * Forwards each action-buttons state it is invoked with, unchanged, to the held
 * DriverBookingFragment's setter.
 */
package uk.co.obrinor.ui.driverBookings

internal class ActionButtonsStateHandler(
    private val fragment: DriverBookingFragment
) : (DriverBookingActionButtonsState) -> Unit {
    override fun invoke(actionButtonsState: DriverBookingActionButtonsState) {
        fragment.setDriverBookingActionButtonsState(actionButtonsState)
    }
}
