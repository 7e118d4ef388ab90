/*
 * Lets the owner add a new parking address while listing a car, passing the entered fields to the
 * activity-scoped ListCarViewModel that the other list-car screens also use. The fragment observes
 * three event streams from that view model: save outcomes, presses of the activity's primary
 * button, and save-and-exit requests. A primary button press, or a save-and-exit when the form can
 * be saved, runs the base class's onSaveButtonClick. The outcome event that follows either shows
 * an error popup or closes this screen. The base class reports whether saving is allowed through
 * updateSaveButton, which drives the activity's primary button.
 */
package uk.co.obrinor.ui.listCar.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.NavListCarDirections
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.listCar.ListCarActivity
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel
import uk.co.obrinor.ui.ownerCarSharedScreens.AddNewAddressBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class ListCarAddNewLocationFragment() : AddNewAddressBaseFragment() {

    /**
     * Scoped to the activity, so this fragment shares one instance with the other list-car
     * fragments and reads state they have set.
     */
    private val viewModel by activityViewModels<ListCarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties each subscription to the current view, so coming
        // back from the back stack adds no duplicate observers; the Event wrappers keep a
        // redelivered value from being acted on twice.
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleActionOutcomeEvent)
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner, ::handleSaveAndExitEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

    override fun addNewAddress(
        addressLine1: String?,
        addressLine2: String?,
        city: String?,
        county: String?,
        postcode: String?,
    ) {
        viewModel.addNewAddress(
            addressLine1,
            addressLine2,
            city,
            county,
            postcode
        )
    }

    /**
     * The save button belongs to the host activity, so the enabled state is forwarded there; under
     * any other activity the call does nothing.
     */
    override fun updateSaveButton(enable: Boolean) {
        (activity as? ListCarActivity)?.changePrimaryButtonEnabledStatus(enable)
    }

    private fun handleActionOutcomeEvent(event: Event<ActionOutcome>) {
        // A failed save keeps the add-address screen, with the entered address, and shows why;
        // any other outcome closes it. Already handled events yield null and do not navigate again.
        event.getContentIfNotHandled()?.let {
            if (it is ActionOutcome.FailedOutcomeWithMessage) {
                val errorMessage = TextToDisplay.getStringFromTextToDisplay(it.messageToDisplay, resources)
                    ?: getString(R.string.error_generic_somethingWentWrong)
                (activity as? ListCarActivityContract)?.showErrorPopup(errorMessage)
                return@let
            }
            val direction = NavListCarDirections.actionCloseAddAddress()
            navigateSafe(direction)
        }
    }

    /**
     * The Boolean payload is ignored; only whether the event is still unhandled matters.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onSaveButtonClick()
        }
    }

    /**
     * Save-and-exit saves first when the form allows it; otherwise it leaves the listing flow,
     * passing false to exitListCarProcess.
     */
    private fun handleSaveAndExitEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            if (canUserSaveLocation()) {
                onSaveButtonClick()
            } else {
                (activity as ListCarActivityContract).exitListCarProcess(false)
            }
        }
    }
}
