/*
 * Passes a bare Loading state, not wrapped in Event, straight to the fragment's
 * handleQuickstartLoading.
 */
package uk.co.obrinor.ui.driverBookings

import uk.co.obrinor.models.helpers.base.Loading

internal class QuickstartLoadingHandler(
    private val fragment: DriverBookingFragment
) : (Loading) -> Unit {
    override fun invoke(loadingState: Loading) {
        fragment.handleQuickstartLoading(loadingState)
    }
}
