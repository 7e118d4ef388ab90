package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.vehicleFeatures.VehicleFeaturesListBaseFragment

class VehicleFeaturesForRequestFragment: VehicleFeaturesListBaseFragment(){

    /**
     * Scoped to the booking_request_nav_bar graph, so this ViewModel and its cached vehicle are
     * shared with the other fragments in that graph.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.nav_booking_request_nested_graph) {
        defaultViewModelProviderFactory
    }

    private fun handleVehicleEvent(event: Event<HiyaVehicleModel>) {
        val vehicle = event.getContentIfNotHandled() ?: return
        setUpFeatureList(vehicle.features)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the fetch below, so the fetched vehicle's features are drawn when its
        // event arrives.
        viewModel.vehicleEventLiveData.observe(viewLifecycleOwner){handleVehicleEvent(it)}

        // A vehicle already held with features is drawn at once and not fetched again.
        val features = viewModel.currentVehicle?.features
        if(features != null){
            setUpFeatureList(features)
            return
        }
        viewModel.fetchVehicleDetails()
    }
}
