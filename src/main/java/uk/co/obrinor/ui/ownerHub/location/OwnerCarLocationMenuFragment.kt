/*
 * Shows the owner's car-location menu, which offers either choosing a saved address or viewing the
 * car's GPS position. The GPS button is shown only for quickstart vehicles. Its visibility is set
 * when the view is created and again on each new vehicle event. A GPS click goes to the shared
 * view model, which answers through a one-shot Event that this fragment turns into one of three
 * navigation destinations.
 */
package uk.co.obrinor.ui.ownerHub.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavOwnerCarListingDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerCarLocationMenuBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.NavigationUtils

class OwnerCarLocationMenuFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentOwnerCarLocationMenuBinding
    private val viewModel: OwnersCarViewModel by activityViewModels()

    private fun handleGpsLocationPopupStateEvent(
        gpsLocationPopupStateEvent: Event<GpsLocationPopupState>,
    ) {
        // getContentIfNotHandled yields content only once per Event, so a value replayed to a new
        // observer does not navigate again. The when is an expression, so every popup state must
        // map to a destination.
        gpsLocationPopupStateEvent.getContentIfNotHandled()?.let { gpsLocationPopupState ->
            val directions = when (gpsLocationPopupState) {
                is GpsLocationPopupState.ShowGpsLocation -> {
                    OwnerCarLocationMenuFragmentDirections.actionNavigationLocationMenuToGpsLocationPopup(
                        gpsLocationPopupState.latitude,
                        gpsLocationPopupState.longitude
                    )
                }
                is GpsLocationPopupState.ErrorWithGps -> {
                    // If the error text resolves to null, the default GPS error string is shown
                    // instead.
                    val message = TextToDisplay.getStringFromTextToDisplay(
                        gpsLocationPopupState.errorMessage,
                        resources
                    ) ?: getString(R.string.gps_current_location_default_error)
                    NavOwnerCarListingDirections.goToErrorMessagePopup(message)
                }
                is GpsLocationPopupState.CarOnBooking -> {
                    // bookingEndDateTime is placed into the format string as given, without any
                    // formatting here.
                    val text = getString(
                        R.string.gps_current_location_unavailable_default,
                        gpsLocationPopupState.bookingEndDateTime,
                    )
                    NavOwnerCarListingDirections.goToListingInformationPopup(text)
                }
            }
            navigateSafe(directions)
        }
    }

    private fun handleVehicleEvent(vehicleEvent: Event<OwnerVehicleModel>) {
        // The vehicle itself is not used here; updateGpsButtonVisibility reads viewModel.vehicle
        // instead.
        vehicleEvent.getContentIfNotHandled()?.let {
            updateGpsButtonVisibility()
        }
    }
    private fun onCurrentAddressForCarClick() {
        navigateSafe(R.id.action_navigation_location_menu_to_navigation_choose_car_location)
    }
    private fun onGpsLocationClick() {
        viewModel.onGpsLocationClick()
    }
    private fun setListeners() {
        binding.ownerCarLocationMenuGpsLocationButton.setOnClickListener { onGpsLocationClick() }
        binding.ownerCarLocationMenuChooseLocationButton.setOnClickListener {
            onCurrentAddressForCarClick()
        }
    }
    private fun updateGpsButtonVisibility() {
        // A null vehicle, or a quickstart flag that is not true, hides the button with GONE, so it
        // takes no layout space.
        binding.ownerCarLocationMenuGpsLocationButton.visibility = if (
            viewModel.vehicle?.isVehicleQuickstart == true
        ) View.VISIBLE else View.GONE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit and assigned only here, so listeners and visibility updates must run
        // after onCreateView.
        binding = FragmentOwnerCarLocationMenuBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.vehicleLiveData.observe(
            viewLifecycleOwner, ::handleVehicleEvent
        )
        // Only load the vehicle details when they are not already available
        if(viewModel.vehicle == null) {
            viewModel.getOwnersVehicleDetails()
        }
        // Called directly because an already-handled vehicle Event delivers no content, so the
        // observer alone would leave the button unset when the vehicle was loaded earlier.
        updateGpsButtonVisibility()
        viewModel.gpsLocationPopupStateLiveData.observe(
            viewLifecycleOwner, ::handleGpsLocationPopupStateEvent
        )
        setListeners()
    }
}
