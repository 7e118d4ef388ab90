/*
 * Lets an owner switch instant book on or off for the vehicle held in the activity-scoped
 * OwnersCarViewModel. The switch's first state comes from viewModel.vehicle when it is already
 * loaded, or else from the first vehicle event after a fetch. Toggling disables the switch and
 * asks the view model to update it. The switch stays disabled until a status event arrives, which
 * re-enables it, shows the new state and shows a toast when the feature is turned on, or until a
 * failure outcome arrives, which shows an error popup and reverts the switch. Every programmatic
 * change goes through updateForInstantBookStatus, which detaches the listener so the change is not
 * sent back to the view model.
 */
package uk.co.obrinor.ui.ownerHub.instantBook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInstantBookStatusBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity
import uk.co.obrinor.utilities.NavigationUtils

class InstantBookStatusFragment : GeneralBaseFragment() {
    /**
     * Scoped to the activity, so this state is shared with the host activity and any other
     * fragment that uses the same view model.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()
    private lateinit var binding: FragmentInstantBookStatusBinding
    /**
     * Counts the vehicle events handled since the last fetch, so that only the first one sets up
     * the switch.
     */
    private var vehicleEventObservations = 0

    private fun addSwitchListener() {
        // The switch is disabled here to mark a request in progress, and
        // handleIbUpdatedActionOutcome checks that flag to decide whether to revert.
        binding.instantBookStatusSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.instantBookStatusSwitch.isEnabled = false
            viewModel.updateInstantBook(isChecked)
        }
    }

    private fun fetchVehicleDetailsForScreenSetupOnly() {
        // Reset before observing, so the next vehicle event counts as the first one.
        vehicleEventObservations = 0
        viewModel.vehicleLiveData.observe(viewLifecycleOwner) {
            handleVehicleUpdateOnce(it)
        }

        // Called after the observer is registered, so the result is not missed.
        viewModel.getOwnersVehicleDetails()
    }

    private fun handleVehicleUpdateOnce(vehicleEvent: Event<OwnerVehicleModel>) {
        vehicleEvent.getContentIfNotHandled()?.let { ownerVehicleModel ->
            if (vehicleEventObservations == 0) { // only update to match vehicle when screen is first loaded
                updateForInstantBookStatus(ownerVehicleModel.instantBook)
            }
            vehicleEventObservations++
        }
    }

    private fun handleInstantBookStatusUpdate(instantBookLiveDat: Event<Boolean>) {
        instantBookLiveDat.getContentIfNotHandled()?.let { instantBook ->
            updateForInstantBookStatus(instantBook)

            // A toast is shown only when the feature is switched on; switching it off just updates
            // the switch and message.
            if (instantBook) {
                showInstantBookUpdatedToast()
            }
        }
    }

    private fun handleIbUpdatedActionOutcome(actionOutcomeEvent: Event<ActionOutcome>) {
        actionOutcomeEvent.getContentIfNotHandled()?.let { actionOutcome ->
            if (actionOutcome is ActionOutcome.FailedOutcomeWithMessage) {
                // If the host is not an OwnersVehicleInfoActivity, no popup is shown, but the
                // switch is still reverted.
                val vehicleActivity = activity as? OwnersVehicleInfoActivity
                val popupToDisplay = PopupToDisplay(primaryMessage = actionOutcome.messageToDisplay)

                vehicleActivity?.showErrorPopupToDisplay(popupToDisplay)

                // A failed update leaves the switch disabled in its toggled state, so put it back.
                if (!binding.instantBookStatusSwitch.isEnabled) {
                    updateForInstantBookStatus(!binding.instantBookStatusSwitch.isChecked)
                }
            }
        }
    }

    private fun removeSwitchListener() {
        binding.instantBookStatusSwitch.setOnCheckedChangeListener(null)
    }

    private fun setupToolbar() {
        binding.instantBookStatusBackButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun showInstantBookUpdatedToast() {
        val instantBookUpdatedToast = getString(R.string.instant_book_is_updated)

        val vehicleActivity = activity as? OwnersVehicleInfoActivity
        vehicleActivity?.showToastMessage(instantBookUpdatedToast)
    }

    private fun updateForInstantBookStatus(instantBook: Boolean?) {
        removeSwitchListener() // so screen can update to match what's in vehicle object without instantBook being updated
        binding.instantBookStatusSwitch.isEnabled = true
        // A null status leaves the switch's checked state unchanged, while it is still re-enabled.
        instantBook?.let {
            binding.instantBookStatusSwitch.isChecked = it
        }

        // Both null and false hide the message.
        if (instantBook == true) {
            binding.instantBookStatusMessage.visibility = View.VISIBLE
        } else {
            binding.instantBookStatusMessage.visibility = View.GONE
        }

        addSwitchListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInstantBookStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are registered before the vehicle setup below, so status and outcome
        // events are handled no matter which setup path runs.
        viewModel.instantBookStatusUpdateEventLiveData.observe(viewLifecycleOwner) {
            handleInstantBookStatusUpdate(it)
        }

        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) {
            handleIbUpdatedActionOutcome(it)
        }

        // An already-loaded vehicle is used directly, so no fetch is needed.
        val vehicle = viewModel.vehicle
        if (vehicle == null) {
            fetchVehicleDetailsForScreenSetupOnly()
        } else {
            updateForInstantBookStatus(vehicle.instantBook)
        }

        setupToolbar()
    }
}
