/*
 * Loads and saves a car's availability calendar as one step of the list-car flow, through a
 * ListCarViewModel shared with the hosting activity. onViewCreated subscribes to four one-shot
 * event streams, shows loading and requests availability, whose result is passed to
 * updateAvailability. A primary button event saves the blocks and newly available days gathered by
 * the base calendar, and the save outcome hides loading, then either exits the flow or shows an
 * error popup. Loading and button-enabled changes are applied both to the base fragment and to the
 * hosting ListCarActivity.
 */
package uk.co.obrinor.ui.listCar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.CalendarEventModel
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.ownerCarSharedScreens.availability.OwnerCarCalendarBaseFragment
import uk.co.obrinor.utilities.Popups

class ListCarCalendarFragment : OwnerCarCalendarBaseFragment() {

    /**
     * Always reads false and discards any assigned value, so the base screen's own save button
     * cannot be switched on from this fragment.
     */
    override var useBaseScreenPrimarySaveButton: Boolean
        get() = false
        set(value) {}

    /**
     * activityViewModels gives the instance scoped to the hosting activity, not to this fragment.
     */
    private val viewModel: ListCarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, and each handler acts only when
        // getContentIfNotHandled returns non-null content.
        viewModel.carAvailabilityEventLiveData.observe(viewLifecycleOwner) {
            handleAvailabilityEvent(it)
        }
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) {
            handleActionOutcomeEvent(it)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }

        viewModel.secondaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handleSecondaryButtonEvent(it)
        }

        // Loading is shown before the fetch, and handleActionOutcomeEvent is the only handler here
        // that hides it.
        showLoading()
        viewModel.getCarAvailability()
    }

    private fun handleAvailabilityEvent(event: Event<List<CalendarModel>>) {
        event.getContentIfNotHandled()?.let {
            updateAvailability(it)
        }
    }

    private fun handleActionOutcomeEvent(event: Event<ActionOutcome>) {
        event.getContentIfNotHandled()?.let {
            hideLoading()
            // A successful outcome always ends the flow with markFinished true, and a
            // SuccessfulOutcomeWithMessage shows a short toast first.
            if (it is ActionOutcome.SuccessfulOutcome) {
                if (it is ActionOutcome.SuccessfulOutcomeWithMessage) {
                    val msg = getString(it.messageResId)
                    Popups.showToastMessage(activity, msg, "SHORT")
                }
                (activity as? ListCarActivityContract)?.exitListCarProcess(true)
            } else {
                // A failure with a message shows a popup, falling back to the default error string
                // when the text resolves to null, while other failures only hide loading.
                if (it is ActionOutcome.FailedOutcomeWithMessage) {
                    val messageStr = TextToDisplay.getStringFromTextToDisplay(it.messageToDisplay, resources) ?:
                        getString(R.string.default_error_popup_message)
                    (activity as? ListCarActivityContract)?.showErrorPopup(messageStr)
                }
            }
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            // The Boolean payload is ignored: any unhandled primary event saves the base
            // fragment's current newBlocksList and newlyAvailableDaysList.
            viewModel.updateCarsAvailability(
                newBlocksList = newBlocksList,
                newlyAvailableDaysList = newlyAvailableDaysList
            )
        }
    }

    /**
     * Exits the flow without saving, still passing markFinished true.
     */
    private fun handleSecondaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            (activity as? ListCarActivityContract)?.exitListCarProcess(true)
        }
    }

    /**
     * Refresh requests from the base class reuse the same fetch, and the result comes back through
     * carAvailabilityEventLiveData.
     */
    override fun getCalendarAvailability() {
        viewModel.getCarAvailability()
    }

    override fun showLoading() {
        super.showLoading()
        (activity as? ListCarActivity)?.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()
        (activity as? ListCarActivity)?.hideLoading()
    }

    override fun updatePrimaryButtonState(enabled: Boolean) {
        super.updatePrimaryButtonState(enabled)
        (activity as? ListCarActivity)?.changePrimaryButtonEnabledStatus(enabled)
    }

    /**
     * Follows the same save path as the primary button, so its result arrives through
     * actionOutcomeEventLiveData.
     */
    override fun updateCarsAvailability(
        newBlocksList: List<CalendarEventModel>,
        newlyAvailableDaysList: List<CalendarEventModel>
    ) {
        viewModel.updateCarsAvailability(newBlocksList, newlyAvailableDaysList)
    }
}
