/*
 * Edits one vehicle's availability calendar, reading the vehicle id from the parent outer calendar
 * fragment's arguments. Loads and saves go through the activity-scoped OwnerVehiclesViewModel,
 * whose results arrive as events on two LiveData streams observed from onViewCreated. Each handler
 * first clears the loading state. It then refreshes the calendar, or disables the save button and
 * may show a toast, or opens an error popup. Without a vehicle id, calls open an error popup and
 * skip the view model.
 */
package uk.co.obrinor.ui.earnMore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.gson.JsonObject
import uk.co.obrinor.NavOwnerSideDirections
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.availability.OwnerCarCalendarBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideOuterCalendarFragment
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel
import uk.co.obrinor.utilities.Popups

class EarnMoreCarCalendarFragment : OwnerCarCalendarBaseFragment() {

// Details
    private val viewModel by activityViewModels<OwnerVehiclesViewModel>()
// End Details

// Methods
    private fun getVehicleIdOrShowError(): Long? {
        // If the parent isn't an OwnerSideOuterCalendarFragment or holds no id, the immediately
        // invoked lambda opens the error popup and returns null.
        return (parentFragment as? OwnerSideOuterCalendarFragment)?.args?.vehicleId
                ?: {
                    navigateSafe(NavOwnerSideDirections.goToErrorMessagePopup(getString(R.string.earn_more_no_vehicle_id_set)))
                    null
                }()
    }

    override fun getCalendarAvailability() {
        getVehicleIdOrShowError()?.let { viewModel.getCarAvailability(it) }
    }

    override fun updateAvailability(availabilityChangesObject: JsonObject) {
        getVehicleIdOrShowError()?.let { viewModel.saveCarsCurrentAvailability(it, availabilityChangesObject) }
    }

    fun handleActionOutcomeEvent(actionOutcomeEvent: Event<out ActionOutcome>) {
        // Acts only when getContentIfNotHandled yields content; null skips everything, including
        // hideLoading.
        actionOutcomeEvent.getContentIfNotHandled()?.let { actionOutcome ->

            hideLoading()

            if(actionOutcome is ActionOutcome.SuccessfulOutcome){
                updatePrimaryButtonState(isEnabled = false)

                if(actionOutcome is ActionOutcome.SuccessfulOutcomeWithMessage) {
                    val message = getString(actionOutcome.messageResId)
                    Popups.showToastMessage(activity, message, showType = "SHORT")
                }
            }
            else if(actionOutcome is ActionOutcome.FailedOutcomeMessage) {
                // Falls back to the default failure text when the outcome's text resolves to null;
                // outcomes of any other type only hide loading.
                val error = TextToDisplay.getStringFromTextToDisplay(
                    actionOutcome.messageToDisplay,
                    resources
                )
                navigateSafe(
                    NavOwnerSideDirections
                        .goToErrorMessagePopup(
                            error ?: getString(R.string.default_action_outcome_failed_message)
                        )
                )
            }
        }

    }

    fun handleAvailabilityEvent(availability: Event<out List<CalendarModel>>) {
        availability.getContentIfNotHandled()?.let {
            hideLoading()
            // The argument is a list, so this calls an updateAvailability overload other than the
            // JsonObject override above.
            updateAvailability(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.carAvailabilityEventLiveData.observe(viewLifecycleOwner, ::handleAvailabilityEvent)
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleActionOutcomeEvent)

        // Loading stays shown until a handler above receives an event and hides it.
        showLoading()

        getVehicleIdOrShowError()?.let { viewModel.getCarAvailability(it) }
    }
// End Methods

// Overrides
    // Always uses the base screen's save button; assignments are ignored
    override var useBaseScreenPrimarySaveButton: Boolean
        get() = true
        set(value) {}
// End Overrides
}
