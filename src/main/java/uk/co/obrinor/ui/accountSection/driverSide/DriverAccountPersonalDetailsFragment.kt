/*
 * Shows and edits a driver's personal details by connecting the shared personal-details base
 * screen to a DriverDetailsViewModel scoped to the host activity. When the view is created, it
 * fetches occupations and the user only if the view model has not cached them. It then observes
 * LiveData streams for user updates, save clicks, save completion and occupation choice. The
 * activity's save button and the occupation selector dialog reach this fragment through that
 * shared view model, and a completed save closes the screen through back navigation.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.AccountPersonalDetailsBaseFragment
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract

class DriverAccountPersonalDetailsFragment : AccountPersonalDetailsBaseFragment() {

    /**
     * Activity scope lets the view model and its cached user and occupations outlive this
     * fragment's view, and shares them with the activity and the selector dialog.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.occupationList == null) {
            viewModel.fetchOccupationList()
        }

        viewModel.updatedUserLiveData.observe(viewLifecycleOwner) {
            handleUserUpdateEvent(it)
        }

        // A cached user fills the form at once. Otherwise the fetched user arrives through
        // updatedUserLiveData, which is already observed before the fetch starts.
        val user = viewModel.user
        if (user != null) {
            setUserDetails(user)
        } else {
            viewModel.getUserDetailsForAccountScreens()
        }

        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner) {
            handleSaveButtonEvent(it)
        }

        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner) {
            handleSaveCompleteEvent(it)
        }

        viewModel.occupationLiveData.observe(viewLifecycleOwner) {
            handleChooseOccupationEvent(it)
        }
    }

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        // Like the other handlers, this acts only when getContentIfNotHandled returns non-null
        // content.
        event.getContentIfNotHandled()?.let {
            setUserDetails(it)
        }
    }

    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onSaveClick()
        }
    }

    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            activity?.onBackPressed()
        }
    }

    private fun handleChooseOccupationEvent(event: Event<Occupation?>) {
        event.getContentIfNotHandled()?.let {
            onOccupationSelected(it)
        }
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

    override fun openOccupationSelector() {
        navigateSafe(R.id.action_driverAccountPersonalFragment_to_occupationSelectorDialog)
    }

    override fun processAndUploadProfilePicture(uri: Uri, contentResolver: ContentResolver) {
        viewModel.processAndUploadProfilePicture(uri, contentResolver)
    }

    override fun updateProfileDetails(
        firstName: String?,
        lastName: String?,
        dateOfBirth: String?,
        phoneNumber: String?
    ) {
        // Email comes from the cached user and is null if none has loaded yet; dateOfBirth is not
        // passed on.
        viewModel.updateProfileDetails(firstName, lastName, phoneNumber, viewModel.user?.email)
    }
}
