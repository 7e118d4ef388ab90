/*
 * Shows, in a bottom sheet, the first stored address of the owner's vehicle held by the
 * activity-scoped OwnersCarViewModel. When the view is created, the fragment observes
 * vehicleLiveData. It then shows the address at once from the cached vehicle, or asks the view
 * model to fetch the details, and that result arrives through the observed event. The close button
 * leaves the sheet through a navigation action.
 */
package uk.co.obrinor.ui.ownerHub.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.NavOwnerCarListingDirections
import uk.co.obrinor.databinding.FragmentCurrentAddressForCarBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel

class CurrentAddressForCarFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so a vehicle already loaded by other owner screens is reused here
     * instead of being fetched again.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()
    private lateinit var binding: FragmentCurrentAddressForCarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom sheet dialog theme resource
        setStyle(
            DialogFragment.STYLE_NORMAL,
            2132083029
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCurrentAddressForCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // The Event wrapper means each vehicle emission fills the address at most once, even
            // when LiveData re-delivers its last value to a recreated view.
            vehicleLiveData.observe(viewLifecycleOwner) { handleVehicleEvent(it) }

            vehicle?.let {
                setCurrentAddress(it)
            } ?: run {
                getOwnersVehicleDetails()
            }
        }

        setListeners()
    }

    private fun handleVehicleEvent(vehicleEvent: Event<OwnerVehicleModel>) {
        // An event that was already consumed returns null, so a repeated delivery leaves the
        // current text untouched.
        vehicleEvent.getContentIfNotHandled()?.let {
            setCurrentAddress(it)
        }
    }

    private fun setCurrentAddress(vehicle: OwnerVehicleModel) {
        // run is called on a nullable receiver, so a null or empty locationList sets the text to
        // null and clears the field; only index 0 is shown.
        vehicle.locationList?.getOrNull(0)?.getFullAddressString().run {
            binding.currentCarLocationAddress.text = this
        }
    }

    private fun setListeners() {
        with(binding) {
            currentCarLocationCloseButton.setOnClickListener {
                closePopup()
            }
        }
    }

    private fun closePopup() {
        navigateSafe(
            NavOwnerCarListingDirections
                .actionCloseCurrentAddressPopup()
        )
    }
}
