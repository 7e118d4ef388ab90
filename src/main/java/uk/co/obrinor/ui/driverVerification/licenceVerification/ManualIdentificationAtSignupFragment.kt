/*
 * Connects the shared manual licence-capture screen to the driver verification signup flow by
 * keeping its state in the activity-scoped DriverVerificationViewModel. The base fragment's hooks
 * read and write the front and back photo files, the chosen country and camera results through
 * that view model. The activity's primary button is enabled only once both photos exist. A primary
 * button event asks the view model to update the issue location, and the next-screen event that
 * follows picks a destination from the selected country code.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import java.io.File
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.driverVerificationSharedScreens.ManualIdentificationBaseFragment
import uk.co.obrinor.utilities.buildAlertDialog

class ManualIdentificationAtSignupFragment : ManualIdentificationBaseFragment() {
    /**
     * Scoped to the activity, so the photo files and selected country remain after navigating to
     * the country selector and coming back.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) { handleNextScreenEvent(it) }
        viewModel.userSelectsCountryEventLiveData.observe(viewLifecycleOwner) {
            handleUserSelectsCountryEvent(it)
        }

        // A null list means the allowed countries have not been fetched yet. Once they exist, the
        // country picked for the licence is shown, and the country from the user's own info is
        // used only when no licence country is set.
        if (viewModel.allAllowedLicenceCountries == null) {
            viewModel.fetchLicenceCountriesList()
        } else {
            val savedLocation = viewModel.countryCodeInfoFromUser
            val selectedLocation = viewModel.selectedLicenceCountry
            setLocationToScreen(selectedLocation ?: savedLocation)
        }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
    }

    override fun setSelectedCountryCode(value: CountryCodeInfo) {
        viewModel.selectedLicenceCountry = value
    }

    override fun onFrontOfLicenceCameraClosed(tookPhoto: Boolean) {
        viewModel.onFrontOfLicenceCameraClosed(tookPhoto)
        super.onFrontOfLicenceCameraClosed(tookPhoto)
    }

    override fun onBackOfLicenceCameraClosed(tookPhoto: Boolean) {
        viewModel.onBackOfLicenceCameraClosed(tookPhoto)
        super.onBackOfLicenceCameraClosed(tookPhoto)
    }

    override fun changeSaveButtonEnabledStatus(isEnabled: Boolean) {
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(isEnabled)
    }

    override fun getLicenceFrontFile(): File? = viewModel.licenceFrontFile

    override fun getLicenceBackFile(): File? = viewModel.licenceBackFile

    override fun setLicenceFrontFile(file: File?) { viewModel.licenceFrontFile = file }

    override fun setLicenceBackFile(file: File?) { viewModel.licenceBackFile = file }

    override fun reportException(exception: Exception) = viewModel.reportException(exception)

    override fun openCountrySelector() {
        navigateSafe(R.id.fragment_nav_driver_verification_country_code_selector)
    }

    /**
     * Both files must be non-null. For example, with the front photo taken and the back still
     * null, the button stays disabled.
     */
    override fun updateSaveButton() {
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(
            viewModel.licenceFrontFile != null &&
                viewModel.licenceBackFile != null
        )
    }

    private fun handleNextScreenEvent(event: Event<out Boolean?>) {
        // Navigation runs only when getContentIfNotHandled yields non-null content. Otherwise the
        // event is ignored.
        event.getContentIfNotHandled()?.let {
            val countryCode = viewModel.selectedLicenceCountry?.countryCode
            // Only "GBR" leads to the SWL type screen. Any other code, including null when no
            // country is selected, goes to the licence ID screen.
            if (countryCode == "GBR") {
                navigateSafe(R.id.fragment_nav_driver_verification_swl_type)
            } else {
                navigateSafe(R.id.fragment_nav_driver_verification_licence_id)
            }
        }
    }

    private fun handleUserSelectsCountryEvent(event: Event<out CountryCodeInfo?>) {
        event.getContentIfNotHandled()?.let { onCountrySelected(it) }
    }

    private fun handlePrimaryButtonEvent(event: Event<out Boolean?>) {
        event.getContentIfNotHandled()?.let { onNextClick() }
    }

    private fun onNextClick() {
        // The next-screen navigation does not happen here. It waits for the view model to emit
        // nextScreenLiveData.
        viewModel.updateLicenceIssueLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the lifecycle owner means the callback is active only while this
        // fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showExitVerificationPopup()
        }
    }

    private fun showExitVerificationPopup() {
        // A detached fragment has no context, so no dialog is shown. The safe cast on "yes" means
        // an activity without the contract only dismisses the dialog.
        context?.let {
            it.buildAlertDialog(
                title = getString(R.string.safety_verification),
                message = getString(R.string.alert_message_verify_driver_licence),
                positiveText = getString(R.string.yes),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    (activity as? DriverVerificationActivityContract)?.exitVerificationProcess()
                },
                negativeText = getString(R.string.no),
                negativeListener = { dialog, _ -> dialog.dismiss() }
            ).show()
        }
    }
}
