/*
 * Fills the inherited price breakdown screen with the amendment quote held by the driver-booking
 * view model.
 */
package uk.co.obrinor.ui.driverBookings.changeBooking

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.ui.bookingRequest.PriceBreakdownBaseFragment
import uk.co.obrinor.ui.driverBookings.DriverBookingViewModel

class PriceBreakdownForExtendBookingFragment : PriceBreakdownBaseFragment() {

    /**
     * Scoped to the nested navigation graph, so this shares one view model instance with the other
     * screens in that graph and sees the quote they stored.
     */
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no quote, setBookingQuote is skipped and the base screen stays as it was.
        viewModel.getAmendmentQuote()?.let {
            setBookingQuote(it)
        }
    }

}
