/*
 * Shows and edits the driver's licence details inside the driver account screens, with the form
 * itself coming from the base fragment. Data comes from a DriverDetailsViewModel scoped to the
 * host activity: a cached user fills the form at once, or a fetch is started and its result
 * arrives through updatedUserLiveData. Save-button taps come from the activity as events and call
 * the base onSaveClick. The save-complete event returns the user to settings.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.SettingsUpdateLicenceBaseFragment
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract

class UpdateLicenceAtDriverAccountFragment : SettingsUpdateLicenceBaseFragment() {

    /**
     * Because the view model is scoped to the activity, user data loaded by sibling fragments is
     * reused here instead of fetched again.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the fetch below, so the fetched user reaches
        // handleUserUpdateEvent.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner, ::handleUserUpdateEvent)
        val licenceDetails = viewModel.user?.licenceDetails
        if (licenceDetails == null) {
            viewModel.getUserDetailsForAccountScreens()
        } else {
            setLicenceDetails(licenceDetails)
        }

        // This reads viewModel.user as it is now, so a null is passed when no user is loaded yet.
        hideUploadLicenceForVerifiedUser()
        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner, ::handleSaveButtonEvent)
        viewModel.saveCompleteEventLiveData.observe(
            viewLifecycleOwner, ::handleSaveCompleteEvent
        )
    }

    private fun hideUploadLicenceForVerifiedUser() {
        val isUserVerified = viewModel.user?.isUserVerified()
        hideLicenceUpload(isUserVerified)
    }

    override fun disableSaveButton() {
        (activity as DriverSideActivityContract).disableSaveButton()
    }

    override fun enableSaveButton() {
        (activity as DriverSideActivityContract).enableSaveButton()
    }

    override fun onManualUploadClick() {
        navigateSafe(R.id.action_updateLicenceFragment_to_driverAddLicenceManually)
    }

    override fun onScanLicenceClick() {
        navigateSafe(R.id.action_updateLicenceFragment_to_driverUploadLicence)
    }

    override fun updateLicenceDetails(
        licenceNumber: String?,
        validTo: String?,
        validFrom: String?
    ) {
        viewModel.uploadLicenceDetails(licenceNumber, validTo, validFrom)
    }

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        // When the content is null or has no licence details, the form stays unchanged.
        event.contentIfNotHandled?.licenceDetails?.let {
            setLicenceDetails(it)
        }
    }

    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        // The Boolean value is ignored, so any non-null content, even false, triggers a save.
        if (event.contentIfNotHandled != null) {
            onSaveClick()
        }
    }

    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        if (event.contentIfNotHandled != null) {
            navigateSafe(R.id.action_manageLicenceFragment_to_settings_fragment)
        }
    }
}
