/*
 * Forwards the boolean show-quickstart-buttons event unopened to the fragment's
 * handleShowQuickstartButtons, adding no logic.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event

internal class ShowQuickstartButtonsHandler(
    private val fragment: DriverBookingFragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(showButtons: Event<Boolean>) {
        fragment.handleShowQuickstartButtons(showButtons)
    }
}
