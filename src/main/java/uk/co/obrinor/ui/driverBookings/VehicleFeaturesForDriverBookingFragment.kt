/*
 * Shows the vehicle feature list for the current driver booking, using the view model that is
 * shared across the nested booking graph. When a booking is already loaded, its features are shown
 * at once. Otherwise booking details are requested, and the result arriving on bookingLiveData
 * fills the list.
 */
package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.vehicleFeatures.VehicleFeaturesListBaseFragment

class VehicleFeaturesForDriverBookingFragment : VehicleFeaturesListBaseFragment() {
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    private fun handleBookingEvent(event: Event<HiyaBookingModel>) {
        // contentIfNotHandled lets each event through once, so a redelivered event does not
        // rebuild the list.
        event.contentIfNotHandled?.let { it ->
            setUpFeatureList(it.vehicle?.features)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before getBookingDetails is called, so the fetched booking
        // reaches handleBookingEvent.
        viewModel.bookingLiveData.observe(viewLifecycleOwner) { handleBookingEvent(it) }
        val features = viewModel.getHiyaBooking()?.vehicle?.features
        if (features != null) setUpFeatureList(features)
        else {
            viewModel.getBookingDetails()
        }
    }
}
