package uk.co.obrinor.ui.driverVerification.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCurrentAddressBinding
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.observeOnce
import uk.co.obrinor.utilities.setInputValidationListeners

class CurrentAddressFragment : GeneralBaseFragment() {
    // region ************************************ PRIVATE FIELDS ***********************************
    private lateinit var binding: FragmentCurrentAddressBinding
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    // endregion ***********************************************************************************

    // region ************************************ EVENT HANDLING ***********************************
    fun handlePrimaryAddressUpdatedEvent(event: Event<Boolean>) {
        // Acts only when contentIfNotHandled yields a value; the Boolean is not inspected, so a
        // false payload still navigates.
        if (event.contentIfNotHandled != null) {
            navigateBasedOnCurrentAddressQuestion()
        }
    }
    fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // As above, the payload's truth value is ignored; any unhandled content submits the form.
        if (event.contentIfNotHandled != null) {
            onNextClick()
        }
    }
    private fun handleUserEvent(event: Event<HiyaUserModel>) {
        val user = event.contentIfNotHandled
        if (user != null) {
            setUserDetails(user)
        }
    }
    // endregion ***********************************************************************************

    // region ************************************ ADDITIONAL METHODS *******************************
    private fun navigateBasedOnCurrentAddressQuestion() {
        // A "No" answer leads to more info; any other state goes to address history, which
        // updateNextButton normally limits to the other radio option.
        if (binding.currentAddressRegisteredQuestionNo.isChecked) {
            navigateSafe(R.id.action_currentAddressFragment_to_addressMoreInfoFragment)
        } else {
            navigateSafe(R.id.action_currentAddressFragment_to_addressHistoryFragment)
        }
    }
    private fun onNextClick() {
        val newAddressLocation = HiyaLocationModel(
            line1 = binding.currentAddressAddressLine1Input.text.toString(),
            line2 = binding.currentAddressAddressLine2Input.text.toString(),
            city = binding.currentAddressCityInput.text.toString(),
            county = binding.currentAddressCountyInput.text.toString(),
            postcode = binding.currentAddressPostcodeInput.text.toString(),
        )
        // Navigation does not happen here; it waits for the view model's nextScreenLiveData event.
        viewModel.updatePrimaryAddress(newAddressLocation)
    }
    private fun onTextFocusChange(s: String, inputLayout: TextInputLayout?) {
        // This uses isEmpty while updateNextButton uses isNullOrBlank, so "   " clears the error
        // but still leaves the button disabled.
        if (s.isEmpty()) {
            inputLayout?.error = getString(R.string.field_cannot_be_empty)
        } else {
            inputLayout?.error = null
        }
        updateNextButton()
    }
    private fun setListeners() {
        binding.currentAddressAddressLine1Input.setInputValidationListeners { onTextFocusChange(it, binding.currentAddressAddressLine1Til) }
        binding.currentAddressAddressLine2Input.setInputValidationListeners { updateNextButton() }
        binding.currentAddressCityInput.setInputValidationListeners { onTextFocusChange(it, binding.currentAddressCityTil) }
        binding.currentAddressCountyInput.setInputValidationListeners { updateNextButton() }
        binding.currentAddressPostcodeInput.setInputValidationListeners { onTextFocusChange(it, binding.currentAddressPostcodeTil) }
        binding.currentAddressRegisteredQuestionRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateNextButton()
        }
    }
    /**
     * A null primaryLocation makes every setText receive null, which leaves the fields empty.
     */
    private fun setUserDetails(user: HiyaUserModel) {
        binding.currentAddressAddressLine1Input.setText(user.primaryLocation?.line1)
        binding.currentAddressAddressLine2Input.setText(user.primaryLocation?.line2)
        binding.currentAddressCityInput.setText(user.primaryLocation?.city)
        binding.currentAddressCountyInput.setText(user.primaryLocation?.county)
        binding.currentAddressPostcodeInput.setText(user.primaryLocation?.postcode)

        // Recomputed after filling the fields in code; the radio answer is not prefilled, so the
        // button stays disabled until the driver picks one.
        updateNextButton()
    }
    private fun updateNextButton() {
        val line1Valid = binding.currentAddressAddressLine1Input.text.isNullOrBlank() == false
        val cityValid = binding.currentAddressCityInput.text.isNullOrBlank() == false
        val postcodeValid = binding.currentAddressPostcodeInput.text.isNullOrBlank() == false
        // -1 is RadioGroup's value when no button is checked.
        val radioSelected = binding.currentAddressRegisteredQuestionRadioGroup.checkedRadioButtonId != -1

        val shouldBeEnabled = line1Valid && cityValid && postcodeValid && radioSelected
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(shouldBeEnabled)
    }
    // endregion ***********************************************************************************

    // region ************************************ OVERRIDE METHODS *********************************
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(NavigationUtils) { addTransitionRulesForZTransformToStartFragment() }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCurrentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A cached user fills the form at once; otherwise the fragment waits for the setup fetch.
        viewModel.user.also {
            if (it != null) {
                setUserDetails(it)
            } else {
                // The observer is attached before the request is made, so the response cannot
                // arrive before anyone listens.
                viewModel.userForSetupLiveData.observeOnce(viewLifecycleOwner, ::handleUserEvent)
                viewModel.getUserDetailsForSetup()
            }
        }
        // Unlike the user fetch, these use observe rather than observeOnce, so every later address
        // update or button press is handled for the view's lifetime.
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, ::handlePrimaryAddressUpdatedEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)

        setListeners()
    }
    // endregion ***********************************************************************************

}
