/*
 * Shows an owner's vehicle hub: it observes the activity-scoped view model's vehicle events, asks
 * that view model to fetch the details, and applies each model it receives to the screen. Applying
 * a model sets the completion icons, the instant-book button's title and action, the quickstart
 * section, and a static map of the vehicle's location. Buttons open the editing screens through
 * navigateSafe. Disabling instant book goes through a confirmation dialog that calls
 * updateInstantBook(false). The observer is registered in onViewCreated before the fetch is
 * requested.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnersVehicleInfoBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.HiyaNextProgressBar
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.reportException
import java.util.Locale

class OwnersVehicleInfoFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentOwnersVehicleInfoBinding
    /**
     * activityViewModels scopes the instance to the host activity, so every fragment in that
     * activity that asks for this type gets the same view model.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    companion object {
        // Formatted with Locale.US so the decimal separator is always a dot; for example 51.5 and
        // -0.12 become "51.500000,-0.120000".
        private const val LOCATION_PATTERN = "%f,%f"
    }

    // #region - Overrides

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentOwnersVehicleInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so no
        // event reaches a binding whose views are gone.
        viewModel.vehicleLiveData.observe(viewLifecycleOwner, ::handleVehicleEvent)
        setListeners()
        fetchVehicleDetails()
    }

    // #endregion

    private fun fetchVehicleDetails() {
        viewModel.getOwnersVehicleDetails()
    }


    // #region - Actions / Buttons Onclicks

    private fun onImagesClick() {
        // Navigation happens only when vehicleId is non-null; the converted value is not passed on
        // to the destination.
        viewModel.vehicleId?.toLong()?.let { navigateSafe(R.id.action_navigation_vehicle_info_to_ownersCarImagesFragment) }
    }

    private fun onCalendarClick() {
        navigateSafe(R.id.action_navigation_vehicle_info_to_ownersCarAvailabilityFragment)
    }

    private fun onSettingsClick() {
        navigateSafe(R.id.action_navigation_vehicle_info_to_ownersCarSettingsFragment)
    }

    private fun onVehicleDetailsClick() {
        navigateSafe(R.id.action_navigation_vehicle_info_to_vehicleDetailsOuterFragment)
    }

    private fun onPriceClick() {
        navigateSafe(R.id.action_navigation_vehicle_info_to_vehiclePricingFragment)
    }

    private fun onInstantBookSetupClick() {
        navigateSafe(R.id.action_navigation_vehicle_info_to_instantBookSetupDescriptionFragment)
    }

    private fun onSetUpQuickstartClick() {
        navigateSafe(R.id.action_ownerVehicleInfoFragment_to_fragmentQuickstartSetupInstallationDescription)
    }

    private fun onInstantBookDisableClick() {
        context?.buildAlertDialog(
            title = getString(R.string.owners_vehicle_info_disable_confirmation),
            positiveText = getString(R.string.btn_yes_lc),
            negativeText = getString(R.string.btn_no_lc),
            positiveListener = { _, _ -> Unit.apply { viewModel.updateInstantBook(false) } },
            negativeListener = { dialog, _ -> Unit.apply { dialog.dismiss() } },
        )?.show()
    }

    // #endregion

    // #region - Ui Setup / Helpers
    private fun setCompletionProgress(model: OwnerVehicleModel) {
        // Price counts as complete as soon as a prices object exists, whatever it contains.
        if (model.prices != null) binding.ownersVehicleInfoPriceNextButton.setCompletionIcon(HiyaNextProgressBar.CompletionStatus.COMPLETE)
        else binding.ownersVehicleInfoPriceNextButton.setCompletionIcon(HiyaNextProgressBar.CompletionStatus.INCOMPLETE)

        // Details are incomplete only when both parts are missing; for example, a blank
        // description with one feature still shows as complete.
        if (model.description.isNullOrBlank() && model.features.isNullOrEmpty()) binding.ownersVehicleInfoDetailsNextButton.setCompletionIcon(
            HiyaNextProgressBar.CompletionStatus.INCOMPLETE
        )
        else binding.ownersVehicleInfoDetailsNextButton.setCompletionIcon(
            HiyaNextProgressBar.CompletionStatus.COMPLETE
        )

        if (model.images.isNullOrEmpty()) binding.ownersVehicleInfoImagesNextButton.setCompletionIcon(HiyaNextProgressBar.CompletionStatus.INCOMPLETE)
        else binding.ownersVehicleInfoImagesNextButton.setCompletionIcon(HiyaNextProgressBar.CompletionStatus.COMPLETE)

        // Settings completion depends on milesPerDay alone.
        if (model.milesPerDay != null) binding.ownersVehicleInfoSettingsNextButton.setCompletionIcon(HiyaNextProgressBar.CompletionStatus.COMPLETE)
        else binding.ownersVehicleInfoSettingsNextButton.setCompletionIcon(HiyaNextProgressBar.CompletionStatus.INCOMPLETE)
    }

    /**
     * The instant-book button is not wired here, because its action depends on the loaded model
     * and is set in setVehicleDetails.
     */
    private fun setListeners() {

        binding.ownersVehicleInfoPriceNextButton.setOnClickListener {
            onPriceClick()
        }
        binding.ownersVehicleInfoDetailsNextButton.setOnClickListener {
            onVehicleDetailsClick()
        }
        binding.ownersVehicleInfoImagesNextButton.setOnClickListener {
            onImagesClick()
        }
        binding.ownersVehicleInfoSettingsNextButton.setOnClickListener {
            onSettingsClick()
        }
        binding.ownersVehicleInfoCalendarNextButton.setOnClickListener {
            onCalendarClick()
        }
        binding.ownersVehicleInfoQsSetupNextButton.setOnClickListener {
            onSetUpQuickstartClick()
        }
    }

    private fun setLocationToMap(latitude: Double?, longitude: Double?) {

        // The Static Maps URL is centred on the coordinates at zoom 16 and 400x250 pixels, with a
        // tiny custom-icon marker placed at the same centre.
        var url = "https://maps.googleapis.com/maps/api/staticmap?"
        val centerCoordinates = String.format(
            Locale.US,
            LOCATION_PATTERN,
            latitude,
            longitude
        )
        url += "center=$centerCoordinates"
        url += "&zoom=16"
        url += "&size=400x250"
        url += "&key=" + AppController.googleServerApiKey
        val marker = AppController.markerUrl
        url += "&markers=size:tiny|icon:$marker|$centerCoordinates"

        // Loading is skipped while the fragment has no activity, and a NullPointerException from
        // the load is reported rather than crashing the screen.
        try {
            activity?.let {
                Glide.with(it)
                    .load(url)
                    .into(binding.ownerInfoVehicleMap)
            }
        } catch (e: NullPointerException) {
            reportException(e)
        }
    }

    private fun setVehicleDetails(model: OwnerVehicleModel) {

        setCompletionProgress(model)

        // A null instantBook is treated like false, so the button offers setup.
        if (model.instantBook == true) {
            binding.ownersVehicleInfoIbSetupNextButton.apply {
                setTitleToHiyaNextBar(getString(R.string.disable))
                setOnClickListener { onInstantBookDisableClick() }
            }
        }
        else {
            binding.ownersVehicleInfoIbSetupNextButton.apply {
                setTitleToHiyaNextBar(getString(R.string.owners_vehicle_info_setup_next))
                setOnClickListener { onInstantBookSetupClick() }
            }
        }

        // When a tracker is installed, only the quickstart group is hidden and the location group
        // is left to setupVehicleLocation. When there is no tracker, or it is not installed, the
        // location group is hidden. The quickstart group is then shown only if quickstart has not
        // yet been requested.
        if (model.tracker?.isInstalled == true) binding.ownersVehicleInfoQuickstartGroup.visibility =
            View.GONE
        else {
            if (model.quickstartRequested == true) {
                binding.ownersVehicleInfoQuickstartGroup.visibility = View.GONE
                binding.ownersVehicleInfoLocationGroup.visibility = View.GONE
            } else {
                binding.ownersVehicleInfoQuickstartGroup.visibility = View.VISIBLE
                binding.ownersVehicleInfoLocationGroup.visibility = View.GONE
            }
        }
    }

    private fun setupVehicleLocation(model: OwnerVehicleModel) {

        // Only an explicit false hides the group, while a null tracker falls through to the else
        // branch. This method never makes the group visible; it only chooses between the map and
        // the message inside it.
        if (model.tracker?.isInstalled == false) binding.ownersVehicleInfoLocationGroup.visibility =
            View.GONE
        else {
            // The map is shown only when both coordinates are present. A missing location, or
            // either coordinate being null, shows the message instead.
            model.accurateLocation?.apply {
                if (latitude != null && longitude != null) {
                    binding.ownersVehicleInfoLocationMessage.visibility = View.GONE
                    binding.ownerInfoVehicleMap.visibility = View.VISIBLE
                    setLocationToMap(latitude, longitude)
                } else {
                    binding.ownersVehicleInfoLocationMessage.visibility = View.VISIBLE
                    binding.ownerInfoVehicleMap.visibility = View.GONE
                }
            } ?: run {
                binding.ownersVehicleInfoLocationMessage.visibility = View.VISIBLE
                binding.ownerInfoVehicleMap.visibility = View.GONE
            }
        }
    }

    // #endregion


    // #region - Handling / Propagated events
    //////////////////////////////////////////////////////////
    // Handling / Propagated events
    //////////////////////////////////////////////////////////

    private fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {
        // Only content returned by contentIfNotHandled is applied. Details are set before the
        // location, and both methods may write the location group's visibility.
        event.contentIfNotHandled?.let { model ->
            setVehicleDetails(model)
            setupVehicleLocation(model)
        }
    }

    // #endregion
}
