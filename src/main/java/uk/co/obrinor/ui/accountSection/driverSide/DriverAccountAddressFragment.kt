/*
 * Connects the shared address-editing screen to the driver's DriverDetailsViewModel and host
 * activity. The screen shows the cached primary location, or asks the view model to load the user
 * and fills in from the resulting update event. View-model save events trigger onSaveClick, and a
 * save-complete event leaves via a back press.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.accountSection.AccountAddressBaseFragment
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract

class DriverAccountAddressFragment : AccountAddressBaseFragment() {

    /**
     * Activity-scoped, so sibling fragments share this instance and its cached user.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    override fun updatePrimaryAddress(location: HiyaLocationModel) {
        viewModel.updatePrimaryAddress(location)
    }

    override fun isSaveButtonEnabled(enabled: Boolean) {
        // The host activity must implement DriverSideActivityContract, or the cast throws
        // ClassCastException.
        if (enabled) {
            (activity as DriverSideActivityContract).enableSaveButton()
        } else {
            (activity as DriverSideActivityContract).disableSaveButton()
        }
    }

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.let {
            // A user without a primary location leaves the screen unchanged.
            it.primaryLocation?.let { primaryLocation ->
                updateScreen(primaryLocation)
            }
        }
    }

    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        when {
            // Only the presence of content matters; a false value still triggers a save.
            event.contentIfNotHandled != null -> {
                onSaveClick()
            }
        }
    }

    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        when {
            event.contentIfNotHandled != null -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the fetch below so the loaded user reaches handleUserUpdateEvent.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner) { handleUserUpdateEvent(it) }

        val user = viewModel.user
        val primaryLocation = user?.primaryLocation
        if (primaryLocation == null) {
            viewModel.getUserDetailsForAccountScreens()
        } else {
            updateScreen(primaryLocation)
        }

        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner) { handleSaveButtonEvent(it) }
        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner) { handleSaveCompleteEvent(it) }

    }
}
