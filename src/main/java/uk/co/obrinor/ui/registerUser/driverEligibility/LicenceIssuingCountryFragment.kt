/*
 * Lets the user pick the country that issued their driving licence and decides whether
 * registration can continue. The choice is stored in the activity-scoped
 * UserRegistrationViewModel, so it survives this fragment's view being recreated and is shared
 * with the other screens. The host's primary button triggers the check. Its press arrives through
 * primaryButtonEventLiveData, and the chosen code is compared with the allowed list. A mismatch
 * goes straight to the not-eligible screen. A match updates the view model, and the move onward
 * waits for nextScreenLiveData to deliver an event.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLicenceIssuingCountryBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class LicenceIssuingCountryFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentLicenceIssuingCountryBinding

    /**
     * Scoped to the activity, so every fragment in the registration flow reads and writes the same
     * instance.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentLicenceIssuingCountryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("licence_issuing_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetches only when the view model holds no list yet; because the view model outlives this
        // view, returning to the screen reuses the earlier result.
        if (viewModel.allAllowedLicenceCountries.isNullOrEmpty()) {
            viewModel.fetchLicenceCountriesList()
        }

        setListeners()
        setCountryFromSim()
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) { event ->
            handleNextScreenEvent(event)
        }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }
    }

    private fun setListeners() {
        with(binding) {
            licenceIssuingCountryLocationInput.setOnCountryChangeListener {
                onCountryChanged()
            }
        }
    }

    /**
     * Runs on view creation: if the country input already shows a country, that code is stored and
     * the button is enabled without the user touching the picker.
     */
    private fun setCountryFromSim() {
        with(binding) {
            if (licenceIssuingCountryLocationInput.selectedCountryNameCode != null) {
                viewModel.setLicenceIssuingCodeFromAlpha2(licenceIssuingCountryLocationInput.selectedCountryNameCode)
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {
        viewModel.setLicenceIssuingCodeFromAlpha2(
            binding.licenceIssuingCountryLocationInput.selectedCountryNameCode
        )

        // Checks against allowedLicenceCountries; if that list is null the elvis yields false, so
        // the user is sent to the not-eligible screen rather than onward.
        val isEligibleCountry = viewModel.allowedLicenceCountries?.any { licenceCountry ->
            licenceCountry.countryCode == viewModel.selectedLicenceCountryCode
        } ?: false

        if (isEligibleCountry) {
            navigateBasedOnSelection(viewModel.selectedLicenceCountryCode)
        } else {
            navigateSafe(
                LicenceIssuingCountryFragmentDirections.actionLicenceIssuingCountryFragmentToDriverNotEligibleFragment(
                    "isNotEuUkLicence"
                )
            )
        }
    }

    /**
     * Looks the code up in allAllowedLicenceCountries, a different list from the one used for the
     * eligibility check; if nothing matches, null is stored as the selected country.
     */
    private fun navigateBasedOnSelection(licenceCountryCode: String) {
        val selectedLicenceCountry =
            viewModel.allAllowedLicenceCountries?.firstOrNull { licenceCountry ->
                licenceCountry.countryCode == licenceCountryCode
            }
        viewModel.selectedLicenceCountry = selectedLicenceCountry
        viewModel.updateLicenceIssueLocation()
    }

    private fun onCountryChanged() {
        viewModel.setLicenceIssuingCodeFromAlpha2(binding.licenceIssuingCountryLocationInput.selectedCountryNameCode)
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    /**
     * Onward navigation starts only here, so the screen advances after the view model emits on
     * nextScreenLiveData, not straight after the Next press.
     */
    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            goToNextEligibilityScreen()
        }
    }

    private fun goToNextEligibilityScreen() {
        navigateSafe(R.id.action_licenceIssuingCountryFragment_to_drivingExperienceCheckFragment)
    }
}
