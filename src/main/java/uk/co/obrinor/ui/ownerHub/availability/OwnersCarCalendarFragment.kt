/*
 * Shows an owner's car availability calendar, with loading and saving handed to a view model
 * shared with the host activity. On view creation the fragment attaches observers, shows the
 * loading state and asks for availability. Results come back as one-shot events that hide loading
 * and then either fill the calendar or report a save outcome. A successful save clears the pending
 * lists kept by the base class and resets the primary button. A failed save opens an error popup.
 */
package uk.co.obrinor.ui.ownerHub.availability

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavOwnerVehicleInfoDirections
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.CalendarEventModel
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.availability.OwnerCarCalendarBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups

class OwnersCarCalendarFragment: OwnerCarCalendarBaseFragment() {

    // region Variables & Properties

    private val viewModel: OwnersCarViewModel by activityViewModels()

    // endregion

    // region Lifecycle & Setup

    // Always uses the base screen's save button; assignments are ignored
    override var useBaseScreenPrimarySaveButton: Boolean
        get() = true
        set(value) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transition rules are added in onCreate, before any view or navigation exists.
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed.
        // They are attached before the request is sent.
        setupLiveDataObserver()
        // Loading stays visible until an availability event or an outcome event arrives.
        showLoading()
        getCalendarAvailability()
    }

    // endregion

    // region FUNCTIONS

    private fun setupLiveDataObserver() {
        viewModel.carAvailabilityEventLiveData.observe(viewLifecycleOwner) { availabilityEvent ->
            handleAvailabilityEvent(availabilityEvent)
        }

        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) { actionOutcomeEvent ->
            handleActionOutcomeEvent(actionOutcomeEvent)
        }
    }

    private fun handleActionOutcomeEvent(actionOutcomeEvent: Event<ActionOutcome>) {
        // getContentIfNotHandled returns the content only once. Because the view model outlives
        // this view, an event that is delivered again after the view is recreated is skipped.
        actionOutcomeEvent.getContentIfNotHandled()?.let { actionOutcome ->
            hideLoading()

            when (actionOutcome) {
                is ActionOutcome.SuccessfulOutcome -> {
                    // Passing false resets the save button after a successful save.
                    updatePrimaryButtonState(false)
                    // Saved changes are not sent again with the next save.
                    newBlocksList.clear()
                    // Both pending lists are cleared only on success, so a failed save keeps the
                    // edits for another try.
                    newlyAvailableDaysList.clear()

                    // Show success message if needed from the outcome
                    if (actionOutcome is ActionOutcome.SuccessfulOutcomeWithMessage) {
                        // "SHORT" is passed as the toast length that Popups expects.
                        Popups.showToastMessage(activity, getString(actionOutcome.messageResId), "SHORT")
                    }
                }
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    // If the outcome's text resolves to null, the generic error string is shown
                    // instead.
                    val errorMessage = TextToDisplay.getStringFromTextToDisplay(actionOutcome.messageToDisplay, resources) ?: getString(R.string.error_message_generic)
                    val errorPopup = NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessage)
                    // The error is shown as a navigation destination in the owner vehicle graph.
                    navigateSafe(errorPopup)
                }
            }
        }
    }

    private fun handleAvailabilityEvent(availabilityEvent: Event<List<CalendarModel>>) {
        availabilityEvent.getContentIfNotHandled()?.let { newAvailability ->
            hideLoading()
            // The base class redraws the calendar from the new list of CalendarModel.
            updateAvailability(newAvailability)
        }
    }

    /**
     * The base class calls this hook and the save hook below. Results come back only through the
     * observed events.
     */
    override fun getCalendarAvailability() {
        viewModel.getCarAvailability()
    }

    override fun updateCarsAvailability(newBlocksList: List<CalendarEventModel>, newlyAvailableDaysList: List<CalendarEventModel>) {
        // The pending lists are passed unchanged. They are cleared later, in the success branch.
        viewModel.updateCarsAvailability(newBlocksList, newlyAvailableDaysList)
    }

    // endregion

}
