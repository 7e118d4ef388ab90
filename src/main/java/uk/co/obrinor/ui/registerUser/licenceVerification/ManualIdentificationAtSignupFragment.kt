/*
 * Runs the signup step where the user supplies front and back photos of a driving licence and
 * picks the country that issued it. All state lives in the activity-scoped
 * UserRegistrationViewModel, so the host activity and the other signup screens share it. The base
 * fragment calls the overridden hooks here to read and store the licence files, start uploads and
 * toggle the host's primary button. A press on that button arrives as a LiveData event that asks
 * the view model to update the licence issue location. A later next-screen event routes GBR
 * licences to the selfie step and every other country to the EU questions.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract
import uk.co.obrinor.ui.registerUser.countryPickers.ChooseLicenceCountryAtSignupFragment
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.ScreenTransitionType

class ManualIdentificationAtSignupFragment : ManualIdentificationBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the lifecycle owner makes the callback active only while this fragment
        // is started, and it replaces default back navigation with the confirmation dialog.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Show a dialog when the back button is pressed
            showExitVerificationPopup()

        }
    }
    override fun onResume() {
        super.onResume()
        activity?.let { hostActivity ->
            FirebaseAnalytics.getInstance(hostActivity).logEvent("manual_id_screen", null)
        }
    }
    /**
     * contentIfNotHandled stops a re-delivered event from navigating twice. A selected code of
     * "GBR" goes to the selfie screen, while a null selection or any other code, such as "DEU",
     * goes to the EU questions.
     */
    private fun handleNextScreenEvent(nextEvent: Event<Boolean>) {
        nextEvent.contentIfNotHandled?.let {
            if (viewModel.selectedLicenceCountry?.countryCode == "GBR") {
                navigateSafe(R.id.action_manualIdentificationFragment_to_selfieForVerificationFragment)
            } else {
                navigateSafe(R.id.action_manualIdentificationFragment_to_euRegoQuestionsFragment)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner so they are dropped when the view is destroyed and
        // re-attached when it is recreated.
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) {
            handleNextScreenEvent(it)
        }
        viewModel.userSelectsCountryEventLiveData.observe(viewLifecycleOwner, {
            handleUserSelectsCountryEvent(it)
        })

        // On the first visit the country list is fetched. On later visits the earlier choice is
        // shown, falling back to the country info taken from the user when nothing was chosen.
        if (viewModel.allowedLicenceCountries == null) {
            viewModel.fetchLicenceCountriesList()
        } else {
            val countryCodeInfoFromUser = viewModel.countryCodeInfoFromUser
            setLocationToScreen(viewModel.selectedLicenceCountry ?: countryCodeInfoFromUser)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }
    }

    /**
     * The host activity must implement UserVerificationActivityContract, because the plain cast
     * fails otherwise.
     */
    override fun changeSaveButtonEnabledStatus(enabled: Boolean) {
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(enabled)
    }


    private fun handlePrimaryButtonEvent(primaryButtonEvent: Event<Boolean>) {
        primaryButtonEvent.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {
        viewModel.updateLicenceIssueLocation()
    }


    private fun handleUserSelectsCountryEvent(userSelectCountryEvent: Event<CountryCodeInfo>) {
        userSelectCountryEvent.contentIfNotHandled?.let(::onCountrySelected)
    }


    /**
     * The picker is shown with vertical slide animations and added to the back stack under
     * "CHOOSE_COUNTRY", so back closes the picker before reaching this screen's dialog.
     */
    override fun openCountrySelector() {
        val transition = ScreenTransitionType.VERTICAL_SLIDE
        ChooseLicenceCountryAtSignupFragment()
            .show(
                parentFragmentManager.beginTransaction().setCustomAnimations(
                    transition.enterAnim, transition.exitAnim, transition.popEnterAnim, transition.popExitAnim
                ).addToBackStack("CHOOSE_COUNTRY"),
                "CHOOSE_COUNTRY"
            )
    }

    override fun getLicenceFrontFile() = viewModel.licenceFrontFile
    override fun getLicenceBackFile() = viewModel.licenceBackFile

    override fun setSelectedCountryCode(countryCodeInfo: CountryCodeInfo) {
        viewModel.selectedLicenceCountry = countryCodeInfo
    }

    override fun processAndUploadLicenceBack() {
        viewModel.processAndUploadLicenceBack()
    }

    override fun processAndUploadLicenceFront() {
        viewModel.processAndUploadLicenceFront()
    }

    override fun setLicenceBackFile(file: File) {
        viewModel.licenceBackFile = file
    }

    override fun setLicenceFrontFile(file: File) {
        viewModel.licenceFrontFile = file
    }

    /**
     * The button is enabled only when both files are set, so a front file with no back file leaves
     * it disabled.
     */
    override fun updateSaveButton() {
        val enabled = viewModel.licenceFrontFile != null && viewModel.licenceBackFile != null
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(enabled)
    }
    /**
     * No dialog appears without a context. OK leaves verification through the host, and the other
     * button only dismisses the dialog.
     */
    private fun showExitVerificationPopup() {
        context?.buildAlertDialog(
            getString(R.string.verification_fee_exit_question_title),
            getString(R.string.verification_fee_exit_question_message),
            getString(R.string.btn_ok),
            positiveClickListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
                (activity as? UserVerificationActivityContract)?.exitVerificationProcess()
            },
            negativeButtonText = getString(R.string.btn_no_lc),
            negativeClickListener = { dialogInterface, _ ->
                dialogInterface.dismiss()
            })?.show()
    }
}
