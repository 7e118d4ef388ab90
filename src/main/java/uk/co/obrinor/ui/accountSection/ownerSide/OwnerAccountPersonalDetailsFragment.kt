/*
 * Shows and edits the owner's personal details through an OwnerDetailsViewModel shared with the
 * host activity. On view creation it prefetches the occupation list, shows the cached user or
 * requests a fresh one, and observes four LiveData streams of Event wrappers for user updates,
 * save requests, save completion and occupation choice. Edits flow out through
 * updateProfileDetails and picture upload to the view model. A save-complete event pops back, and
 * the save button's enabled state is pushed to the host activity.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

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
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract

class OwnerAccountPersonalDetailsFragment : AccountPersonalDetailsBaseFragment() {
    /**
     * activityViewModels scopes this to the activity, so the cached user and occupation list
     * survive navigating to the occupation chooser and back.
     */
    private val viewModel: OwnerDetailsViewModel by activityViewModels()

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        // Only non-null content reaches setUserDetails, so an already-consumed event leaves the
        // form untouched.
        event.getContentIfNotHandled()?.let { user ->
            setUserDetails(user)
        }
    }

    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onSaveClick()
        }
    }

    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            // navigate back when update complete
            activity?.onBackPressed()
        }
    }

    override fun openOccupationSelector() {
        navigateSafe(R.id.action_personal_details_choose_occupation)
    }

    /**
     * The occupation may be null, and it is passed on unchanged.
     */
    private fun handleChooseOccupationEvent(event: Event<Occupation?>) {
        event.getContentIfNotHandled()?.let { occupation ->
            onOccupationSelected(occupation)
        }
    }

    override fun isSaveButtonEnabled(isEnabled: Boolean) {
        // The host must implement OwnerSideActivityContract, or this cast throws
        // ClassCastException.
        if (isEnabled) (activity as OwnerSideActivityContract).enableSaveButton()
        else (activity as OwnerSideActivityContract).disableSaveButton()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pre-fetch occupation list to have it available when user choose occupation
        if (viewModel.occupationList == null) viewModel.fetchOccupationList()

        // register live data event to update view
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner) { userEvent ->
            handleUserUpdateEvent(userEvent)
        }

        // With no cached user, the fetch result arrives later through updatedUserLiveData, whose
        // observer is registered above.
        val user = viewModel.user
        if (user == null) viewModel.getLatestUserDetails()
        else setUserDetails(user)


        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner) { saveEvent ->
            handleSaveButtonEvent(saveEvent)
        }

        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner) { completeEvent ->
            handleSaveCompleteEvent(completeEvent)
        }

        viewModel.occupationLiveData.observe(viewLifecycleOwner) { occupationEvent ->
            handleChooseOccupationEvent(occupationEvent)
        }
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
        // Null fields become empty strings, and the email comes from the cached user, or is empty
        // if none is loaded yet.
        viewModel.updateProfileDetails(
            firstName.orEmpty(),
            lastName.orEmpty(),
            phoneNumber.orEmpty(),
            viewModel.user?.email.orEmpty()
        )
    }
}
