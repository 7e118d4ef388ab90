/*
 * Connects the shared manual licence identification screen to the owner side's activity-scoped
 * OwnerDetailsViewModel. The licence photo files and the chosen issuing country live in that view
 * model, and this fragment only reads and writes them. The Save button belongs to the host
 * activity, which must implement OwnerSideActivityContract. When the activity raises a save event,
 * the fragment asks the view model to update the licence issue location. A later save-complete
 * event pops the screen with a back press.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerificationSharedScreens.ManualIdentificationBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract
import java.io.File

class ManualIdentificationAtOwnerAccountFragment : ManualIdentificationBaseFragment() {

    /**
     * Scoped to the activity, so the photos and the country outlive this fragment's view and are
     * shared with other owner-side screens in the same activity.
     */
    private val viewModel: OwnerDetailsViewModel by activityViewModels()

    override fun getLicenceBackFile(): File? {
        return viewModel.licenceBackFile
    }

    override fun getLicenceFrontFile(): File? {
        return viewModel.licenceFrontFile
    }

    /**
     * The view model records the camera result before the base class handles it.
     */
    override fun onBackOfLicenceCameraClosed(tookPhoto: Boolean) {
        viewModel.onBackOfLicenceCameraClosed(tookPhoto)
        super.onBackOfLicenceCameraClosed(tookPhoto)
    }

    override fun onFrontOfLicenceCameraClosed(tookPhoto: Boolean) {
        viewModel.onFrontOfLicenceCameraClosed(tookPhoto)
        super.onFrontOfLicenceCameraClosed(tookPhoto)
    }

    override fun openCountrySelector() {
        navigateSafe(R.id.countrySelectorFragment)
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }

    override fun setLicenceBackFile(image: File?) {
        viewModel.licenceBackFile = image
    }

    override fun setLicenceFrontFile(image: File?) {
        viewModel.licenceFrontFile = image
    }

    override fun setSelectedCountryCode(countryCodeInfo: CountryCodeInfo) {
        viewModel.selectedLicenceCountry = countryCodeInfo
    }

    /**
     * Save is enabled only when both photos exist. For example, a front photo with a null back
     * file disables it. The cast throws if the host activity does not implement the contract.
     */
    override fun updateSaveButton() {
        if (viewModel.licenceFrontFile != null && viewModel.licenceBackFile != null) {
            (activity as OwnerSideActivityContract).enableSaveButton()
        } else {
            (activity as OwnerSideActivityContract).disableSaveButton()
        }
    }

    /**
     * Runs only when contentIfNotHandled returns content. The Boolean value itself is ignored, so
     * even false starts the save.
     */
    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.run {
            onNextClick()
        }
    }

    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.run {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun handleUserSelectsCountryEvent(event: Event<CountryCodeInfo>) {
        event.contentIfNotHandled?.run {
            onCountrySelected(this)
        }
    }

    /**
     * Only the issue location is sent from here; the photo files are already held in the view
     * model.
     */
    private fun onNextClick() {
        viewModel.updateLicenceIssueLocation()
    }

    override fun changeSaveButtonEnabledStatus(enabled: Boolean) {
        if (enabled)
            (activity as OwnerSideActivityContract).enableSaveButton()
        else (activity as OwnerSideActivityContract).disableSaveButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed before any country fetch, so a country the user picks on the selector screen
        // comes back through this handler.
        viewModel.userSelectsCountryEventLiveData.observe(viewLifecycleOwner, ::handleUserSelectsCountryEvent)

        // A null list means the countries have not been fetched yet. Otherwise an earlier
        // selection is shown first, falling back to the country taken from the user.
        if (viewModel.allowedLicenceCountries == null) {
            viewModel.fetchLicenceCountriesList()
        } else {
            val fromUser = viewModel.getCountryCodeInfoFromUser()
            val selected = viewModel.selectedLicenceCountry
            val value = (selected ?: fromUser)
            setLocationToScreen(value)
        }

        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner, ::handleSaveButtonEvent)
        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner, ::handleSaveCompleteEvent)
    }
}
