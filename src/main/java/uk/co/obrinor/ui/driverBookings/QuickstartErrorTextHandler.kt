/*
 * Relays quickstart error events to the fragment's handleQuickstartErrorTextToDisplay; these carry
 * QuickstartErrorToDisplay, not the PopupToDisplay used by ErrorTextToDisplayHandler.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.base.Event

internal class QuickstartErrorTextHandler(
    private val fragment: DriverBookingFragment
) : (Event<QuickstartErrorToDisplay>) -> Unit {
    override fun invoke(errorText: Event<QuickstartErrorToDisplay>) {
        fragment.handleQuickstartErrorTextToDisplay(errorText)
    }
}
