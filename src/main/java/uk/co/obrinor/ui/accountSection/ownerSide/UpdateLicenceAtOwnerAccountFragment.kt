/*
 * Shows and updates the owner's licence details using a view model shared across the activity.
 * When the view is created, it fills the fields from the cached user or asks for a reload, and it
 * loads the allowed licence countries only if none are held yet. The view model's events start a
 * save and, once the save completes, go back. The enabled state of the save button is passed on to
 * the host activity.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.SettingsUpdateLicenceBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract

class UpdateLicenceAtOwnerAccountFragment: SettingsUpdateLicenceBaseFragment() {
    private val viewModel: OwnerDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before the cached user is read, so a reload started below
        // still fills the fields when it arrives.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner, this::handleUserUpdateEvent)
        viewModel.user?.licenceDetails?.let {
            setLicenceDetails(it)
        }?:viewModel.getLatestUserDetails()

        hideUploadLicenceForVerifiedUser()

        if (viewModel.allowedLicenceCountries == null) {
            viewModel.fetchLicenceCountriesList()
        }

        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner, ::handleSaveButtonEvent)
        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner, ::handleSaveCompleteEvent)
    }

    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onSaveClick()
        }
    }

    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun hideUploadLicenceForVerifiedUser() {
        hideLicenceUpload(viewModel.user?.isUserVerified());
    }

    override fun disableSaveButton() {
        // The host activity must implement OwnerSideActivityContract, because any other host makes
        // this cast throw ClassCastException.
        with(activity as OwnerSideActivityContract) {
            disableSaveButton()
        }
    }

    override fun enableSaveButton() {
        with(activity as OwnerSideActivityContract) {
            enableSaveButton()
        }
    }

    override fun updateLicenceDetails(licenceNumber: String?, validTo: String?, validFrom: String?) {
        // Null values become empty strings, and the view model takes validFrom before validTo,
        // which is the reverse of this method's parameter order.
        viewModel.uploadLicenceDetails(licenceNumber.orEmpty(), validFrom.orEmpty(), validTo.orEmpty())
    }

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        event.getContentIfNotHandled()?.let {
            val licenceDetails = it.licenceDetails
            licenceDetails?.let {
                setLicenceDetails(licenceDetails)
            }
        }
    }

    override fun onManualUploadClick() {
        navigateSafe(R.id.action_updateLicenceAtAccountFragment_to_manualEntryFragment)
    }

    override fun onScanLicenceClick() {
        navigateSafe(R.id.action_updateLicenceAtAccountFragment_to_UIFacialScanFragment)
    }
}
