/*
 * Passes each address-for-display event, still wrapped, to
 * DriverBookingFragment.handleAddressForDisplayStateEvent without reading or altering it.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Event

internal class AddressForDisplayStateHandler(
    private val fragment: DriverBookingFragment
) : (Event<AddressForDisplay>) -> Unit {
    override fun invoke(text: Event<AddressForDisplay>) {
        fragment.handleAddressForDisplayStateEvent(text)
    }
}
