/*
 * Fragment where the user picks the country that issued their driving licence, sharing
 * DriverVerificationViewModel with its host activity. When the view is created, it loads the
 * allowed countries if they are absent and puts any earlier choice back into the picker. A country
 * change enables the activity's primary button. A primary button press arrives as a view model
 * event and stores the choice. An allowed country is then saved through
 * updateLicenceIssueLocation, and the follow-up nextScreenLiveData event opens licence details. A
 * disallowed country goes straight to the not-eligible screen.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLicenceIssuingCountryBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class LicenceIssuingCountryFragment: GeneralBaseFragment() {
    private lateinit var binding:FragmentLicenceIssuingCountryBinding
    /**
     * Scoped to the activity, so the chosen country and country list outlive this fragment's
     * navigation.
     */
    private val viewModel by activityViewModels<DriverVerificationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLicenceIssuingCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is fetched only when it is null or empty, so returning to this screen does not
        // fetch it again.
        if (viewModel.allAllowedLicenceCountries.isNullOrEmpty()) viewModel.fetchLicenceCountriesList()
        setSelectedLicenceCountry()
        setListeners()

       // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
       viewModel.nextScreenLiveData.observe(viewLifecycleOwner){ event -> handleNextScreenEvent(event) }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner){ event -> handlePrimaryButtonEvent(event) }
    }

    private fun handleNextScreenEvent(event: Event<Boolean>){
        // Only a non-null contentIfNotHandled matters; the Boolean itself is not checked, so a
        // false event still navigates.
        if (event.contentIfNotHandled!=null) goToNextEligibilityScreen()
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>){
        if (event.contentIfNotHandled!=null) onNextClick()
    }

    private fun goToNextEligibilityScreen(){
        navigateSafe(R.id.action_licenceIssuingCountryFragment_to_licenceDetailsFragment)
    }

    private fun setListeners(){
        binding.licenceIssuingCountryLocationInput.setOnCountryChangeListener {
            onCountryChanged()
        }
    }

    private fun onCountryChanged(){
        // This cast throws if the host activity does not implement
        // DriverVerificationActivityContract.
        val activity = activity as DriverVerificationActivityContract
        activity.changePrimaryButtonEnabledStatus(true)
    }

    private fun onNextClick(){
        // The picker's alpha-2 code is stored in the view model before
        // isSelectedLicenceCountryAllowed is read below.
        viewModel.setSelectedLicenceCountryFromAlpha2(binding.licenceIssuingCountryLocationInput.selectedCountryNameCode)
        // An allowed country only updates the location here; moving on to the driving experience check happens
        // through nextScreenLiveData.
        if (viewModel.isSelectedLicenceCountryAllowed)viewModel.updateLicenceIssueLocation()
        else{
            // The not-eligible reason is passed as a string navigation argument.
            val action = LicenceIssuingCountryFragmentDirections.actionLicenceIssuingCountryFragmentToDriverNotEligibleFragment(
                DriverNotEligibleReason.getStringForArgument(DriverNotEligibleReason.IsNotValidLicenceCountry)
            )
            navigateSafe(action)
        }
    }

    private fun setSelectedLicenceCountry(){
        // With no stored code, the picker keeps its own default country.
        viewModel.selectedLicenceCountryCode?.let { licenceCountryCode ->
            binding.licenceIssuingCountryLocationInput.setCountryForNameCode(licenceCountryCode)
        }
    }
}
