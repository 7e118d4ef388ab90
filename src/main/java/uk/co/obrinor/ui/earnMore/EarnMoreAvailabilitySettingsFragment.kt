/*
 * Adapts the shared availability-settings screen to the activity-scoped owner vehicles view model,
 * so saves apply to whichever vehicle that model holds as selected. A save goes to the view model,
 * and its result comes back as a one-shot event on actionOutcomeEventLiveData. That event clears
 * the button spinner and then either disables the primary button, with an optional toast, or opens
 * the error popup. When the view is created, the form is filled straight from the selected
 * vehicle, or from the first vehicle published after a refresh of the owner's list.
 */
package uk.co.obrinor.ui.earnMore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavOwnerSideDirections
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.availability.AvailabilitySettingsBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel
import uk.co.obrinor.utilities.observeOnce
import uk.co.obrinor.utilities.Popups

class EarnMoreAvailabilitySettingsFragment : AvailabilitySettingsBaseFragment() {

    private val viewModel: OwnerVehiclesViewModel by activityViewModels()

    override fun saveSettings(
        minDuration: Int?,
        maxDuration: Int?,
        noticePeriod: Int?
    ) {
        viewModel.saveSettingsForSelectedVehicle(
            minDuration,
            maxDuration,
            noticePeriod
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getContentIfNotHandled consumes the event, so an outcome already handled is not shown
        // again when the view is recreated and re-subscribes.
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) { event ->
            handleActionOutcomeEvent(event)
        }

        // Without a selected vehicle, wait for the refreshed vehicle list to provide one
        viewModel.getSelectedVehicle()?.let {
            updateForVehicle(it)
        } ?: viewModel.selectedVehicleLiveData.observeOnce(viewLifecycleOwner) { vehicle ->
            updateForVehicle(vehicle)
        }.also {
            // Chained with also onto the observeOnce branch, so the list refresh is requested
            // after the one-time observer exists.
            viewModel.updateOwnersVehicleList()
        }
    }

    private fun handleActionOutcomeEvent(event: Event<ActionOutcome>) {
        event.getContentIfNotHandled()?.let {
            hideLoadingOnButton()
            when (it) {
                is ActionOutcome.SuccessfulOutcome -> {
                    // A successful save leaves the primary button off.
                    updatePrimaryButtonState(false)

                    if(it is ActionOutcome.SuccessfulOutcomeWithMessage){
                        Popups.showToastMessage(
                            activity,
                            getString(it.messageResId),
                            "SHORT"
                        )
                    }
                }
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    // If the outcome's text resolves to null, the generic something-went-wrong
                    // string is shown instead.
                    navigateSafe(
                        NavOwnerSideDirections.goToErrorMessagePopup(
                            TextToDisplay.getStringFromTextToDisplay(
                                it.messageToDisplay,
                                resources
                            )
                                ?: getString(R.string.general_something_went_wrong_text)
                        )
                    )
                }
            }
        }
    }
}
