/*
 * Passes popup-to-display events to the fragment's handleErrorTextToDisplay; this class adds no
 * filtering or formatting of its own.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay

internal class ErrorTextToDisplayHandler(
    private val fragment: DriverBookingFragment
) : (Event<PopupToDisplay>) -> Unit {
    override fun invoke(textToDisplay: Event<PopupToDisplay>) {
        fragment.handleErrorTextToDisplay(textToDisplay)
    }
}
