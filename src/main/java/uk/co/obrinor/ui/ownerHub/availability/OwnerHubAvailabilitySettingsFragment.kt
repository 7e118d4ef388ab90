/*
 * Connects the shared availability settings screen to the activity-scoped OwnersCarViewModel.
 * Saving forwards the three nullable durations to the view model. Its action-outcome events end
 * the button's loading state and then either update the primary button, with an optional toast, or
 * show an error popup through the host activity. On view creation, a vehicle the view model
 * already holds is applied at once. Otherwise, one vehicle event is observed before the details
 * are requested.
 */
package uk.co.obrinor.ui.ownerHub.availability

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.ui.ownerCarSharedScreens.availability.AvailabilitySettingsBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.observeOnce

class OwnerHubAvailabilitySettingsFragment : AvailabilitySettingsBaseFragment() {

    override fun saveSettings(minDuration: Int?, maxDuration: Int?, noticePeriod: Int?) {
        viewModel.saveSettings(
            minDuration,
            maxDuration,
            noticePeriod
        )
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share it, and it outlives
     * this fragment's view.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()


    private fun handleActionOutcomeEvent(event: Event<ActionOutcome>) {

        // Only content returned by getContentIfNotHandled is acted on. A null result skips every
        // step, including hiding the loader.
        event.getContentIfNotHandled()?.let { actionOutcome ->

            hideLoadingOnButton()

            when (actionOutcome) {

                is ActionOutcome.SuccessfulOutcome -> {

                    // Every successful outcome passes false here. Only a
                    // SuccessfulOutcomeWithMessage also shows a short toast.
                    updatePrimaryButtonState(false)

                    if (actionOutcome is ActionOutcome.SuccessfulOutcomeWithMessage) {
                        val msg = getString(actionOutcome.messageResId)
                        Popups.showToastMessage(activity, msg, "SHORT")
                    }

                }

                is ActionOutcome.FailedOutcomeWithMessage -> {

                    // If the host is not an OwnersVehicleInfoActivity, the safe cast yields null
                    // and no popup is shown.
                    val activity = activity as? OwnersVehicleInfoActivity
                    activity?.showErrorPopupToDisplay(
                        PopupToDisplay(primaryMessage = actionOutcome.messageToDisplay)
                    )
                }


                else -> {
                    // No action required
                }
            }
        }
    }

    private fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {

        event.getContentIfNotHandled()?.let {
            updateForVehicle(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) {
            handleActionOutcomeEvent(it)
        }

        viewModel.vehicle?.let {
            updateForVehicle(it)
        } ?: kotlin.run {

            // The observer is registered before getOwnersVehicleDetails is called, so the event
            // that load produces is caught. observeOnce handles just that one emission.
            viewModel.vehicleLiveData.observeOnce(viewLifecycleOwner) {
                handleVehicleEvent(it)
            }
            viewModel.getOwnersVehicleDetails()
        }
    }
}
