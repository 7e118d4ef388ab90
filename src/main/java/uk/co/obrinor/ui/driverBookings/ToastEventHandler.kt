/*
 * Forwards each TextToDisplay event, still wrapped, to the fragment's handleToastEvent; this class
 * neither reads nor alters the text.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay

internal class ToastEventHandler(
    private val fragment: DriverBookingFragment
) : (Event<TextToDisplay>) -> Unit {
    override fun invoke(toastText: Event<TextToDisplay>) {
        fragment.handleToastEvent(toastText)
    }
}
