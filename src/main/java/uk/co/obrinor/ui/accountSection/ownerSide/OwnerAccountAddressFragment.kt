/*
 * Connects the shared account address screen to the owner side's activity-scoped
 * OwnerDetailsViewModel. It shows the cached user's primary location, or asks for the latest user
 * details if none is cached. The reply arrives through updatedUserLiveData and refreshes the
 * screen. The host activity's Save button starts the address update, and a save-complete event
 * closes the screen with a back press.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.accountSection.AccountAddressBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract

class OwnerAccountAddressFragment : AccountAddressBaseFragment() {

    private val viewModel: OwnerDetailsViewModel by activityViewModels()

    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.run {
            onSaveClick()
        }
    }


    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.run {
            activity?.onBackPressed()
        }
    }

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.run {
            // If the refreshed user has no primary location, the screen is left as it was.
            primaryLocation?.let { updateScreen(it) }
        }
    }


    /**
     * The host activity must implement OwnerSideActivityContract, or the cast throws.
     */
    override fun isSaveButtonEnabled(value: Boolean) {
        if (value) {
            (activity as OwnerSideActivityContract).enableSaveButton()
        } else (activity as OwnerSideActivityContract).disableSaveButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner) { handleUserUpdateEvent(it) }

        // This is a plain let on a nullable value, so a missing user and a missing location both
        // take the fetch branch.
        viewModel.user?.primaryLocation.let {
            if (it == null) {
                viewModel.getLatestUserDetails()
            } else {
                updateScreen(it)
            }
        }

        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner) { handleSaveButtonEvent(it) }
        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner) { handleSaveCompleteEvent(it) }
    }

    override fun updatePrimaryAddress(location: HiyaLocationModel) {
        viewModel.updatePrimaryAddress(location)
    }
}
