package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import java.io.File

import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.driverVerificationSharedScreens.ManualIdentificationBaseFragment

class ManualIdentificationAtDriverAccountFragment : ManualIdentificationBaseFragment() {

    /**
     * Activity-scoped, so the licence files and the selected country outlive this fragment's view,
     * including a trip to the country selector and back.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    private fun handleUserSelectsCountryEvent(event: Event<CountryCodeInfo>) {
        event.contentIfNotHandled?.let {
            onCountrySelected(it)
        }
    }

    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        // Only whether unhandled content exists matters; the Boolean itself is ignored, so a false
        // still triggers the save.
        if (event.contentIfNotHandled != null) {
            onNextClick()
        }
    }

    private fun onNextClick() {
        viewModel.updateLicenceIssueLocation()
    }

    /**
     * Handles the save complete event. Then will try to go back to the previous screen.
     */
    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        if (event.contentIfNotHandled != null) {
            // Uses the dispatcher so any registered back callbacks run; nothing happens if the
            // fragment is no longer attached.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * The host activity must implement DriverSideActivityContract, or this cast throws.
     */
    override fun changeSaveButtonEnabledStatus(enabled: Boolean) {
        if (enabled) {
            (activity as DriverSideActivityContract).enableSaveButton()
        } else {
            (activity as DriverSideActivityContract).disableSaveButton()
        }
    }

    override fun getLicenceBackFile(): File? = viewModel.licenceBackFile

    override fun getLicenceFrontFile(): File? = viewModel.licenceFrontFile

    override fun onBackOfLicenceCameraClosed(tookPhoto: Boolean) {
        viewModel.onBackOfLicenceCameraClosed(tookPhoto)
        super.onBackOfLicenceCameraClosed(tookPhoto)
    }

    override fun onFrontOfLicenceCameraClosed(tookPhoto: Boolean) {
        viewModel.onFrontOfLicenceCameraClosed(tookPhoto)
        super.onFrontOfLicenceCameraClosed(tookPhoto)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Observes changes to the [DriverDetailsViewModel.userSelectsCountryEventLiveData], when the user selects
         * the country of licence, the value is updated and the method [handleUserSelectsCountryEvent] is invoked.
         */
        viewModel.userSelectsCountryEventLiveData.observe(viewLifecycleOwner) { handleUserSelectsCountryEvent(it) }

        // A null list means the countries were never fetched. Otherwise the screen restores the
        // country, preferring an earlier choice over the user's own country code.
        if (viewModel.allowedLicenceCountries == null) {
            viewModel.fetchLicenceCountriesList()
        } else {
            // If we got countries already, then check to see if we have previously selected a country
            val defaultLicenceCountry = viewModel.getCountryCodeInfoFromUser()
            val selectedCountry = viewModel.selectedLicenceCountry ?: defaultLicenceCountry
            setLocationToScreen(selectedCountry)
        }

        /**
         * Observes changes to the [DriverDetailsViewModel.saveButtonEventLiveData], when the save button event
         * fires, the method [handleSaveButtonEvent] is invoked.
         */
        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner) { handleSaveButtonEvent(it) }

        /**
         * Observes changes to the [DriverDetailsViewModel.saveCompleteEventLiveData], when the save is complete,
         * the method [handleSaveCompleteEvent] is invoked.
         */
        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner) { handleSaveCompleteEvent(it) }
    }

    override fun openCountrySelector() {
        navigateSafe(R.id.action_manualIdentificationAtDriverAccountFragment_to_selectLicenceCountryAtDriverFragment)
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }

    /**
     * Kept in the activity-scoped view model so the photo survives recreation of this fragment's
     * view.
     */
    override fun setLicenceBackFile(file: File?) {
        viewModel.licenceBackFile = file
    }

    override fun setLicenceFrontFile(file: File?) {
        viewModel.licenceFrontFile = file
    }

    override fun setSelectedCountryCode(countryCodeInfo: CountryCodeInfo) {
        viewModel.selectedLicenceCountry = countryCodeInfo
    }

    override fun updateSaveButton() {
        // Saving is allowed only when both sides of the licence exist; a missing front or back
        // disables it.
        if (viewModel.licenceFrontFile != null && viewModel.licenceBackFile != null) {
            /**
             * Allows the user press the save button
             */
            (activity as DriverSideActivityContract).enableSaveButton()
        } else {
            /**
             * Disables the save button
             */
            (activity as DriverSideActivityContract).disableSaveButton()
        }
    }
}
