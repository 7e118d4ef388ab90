/*
 * Shows the price breakdown for a booking extension by handing the amendment quote held by the
 * view model to the base breakdown screen.
 */
package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.ui.bookingRequest.PriceBreakdownBaseFragment

class PriceBreakdownForExtendBookingFragment : PriceBreakdownBaseFragment() {

    /**
     * The view model is scoped to the nested driver booking graph, so it is shared with the other
     * screens in that graph.
     */
    private val viewModel by navGraphViewModels<DriverBookingViewModel>(R.id.nav_driver_booking_nested_graph) { defaultViewModelProviderFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no quote stored, the base screen is left without one.
        viewModel.amendmentQuote?.let {
            setBookingQuote(it)
        }
    }
}
