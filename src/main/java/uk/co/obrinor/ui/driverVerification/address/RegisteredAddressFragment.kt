/*
 * Shows a yes/no question and, when "no" is checked, an address form that must be completed before
 * the driver can continue. The form is prefilled from the activity-scoped view model's user,
 * either already cached or fetched once through userForSetupLiveData. Every radio change and text
 * edit recomputes whether the hosting activity's primary button is enabled. When the view model
 * later emits a primary button event, onNextClick navigates, first storing the typed address on
 * the "no" path.
 */
package uk.co.obrinor.ui.driverVerification.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentRegisteredAddressBinding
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

class RegisteredAddressFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentRegisteredAddressBinding

    /**
     * Scoped to the hosting activity, so the user data and primary button events are shared with
     * the activity and other verification screens.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    private fun onSelectionMade(id: Int) {

        when(id) {

            R.id.registered_address_question_yes -> {

                // "Yes" enables the button outright, ignoring whatever the hidden fields contain.
                binding.registeredAddressAddressGroup.visibility = View.GONE
                (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(true)

            }
            R.id.registered_address_question_no -> {

                binding.registeredAddressAddressGroup.visibility = View.VISIBLE
                // "No" makes the result depend on the required fields.
                updateNextButton()

            }

        }

    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {

        // A null content ends here without navigating; the Boolean value itself is never read.
        event.contentIfNotHandled ?: return
        onNextClick()

    }

    private fun handleUserEvent(event: Event<HiyaUserModel>) {
        val userDetails = event.contentIfNotHandled ?: return

        setUserDetails(userDetails)

    }

    /**
     * Only an empty string raises the error, so "  " shows no error, yet updateNextButton still
     * keeps the button disabled because it checks isNullOrBlank.
     */
    private fun onTextFocusChange(text: String, til: TextInputLayout?) {

        if (text.isEmpty()) {
            til?.error = getString(R.string.error_input_general)
        } else {
            til?.error = null
        }

        updateNextButton()

    }

    private fun setListeners() {

        binding.registeredAddressQuestionRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            onSelectionMade(checkedId)
        }

        binding.registeredAddressAddressLine1Input.setInputValidationListeners { text ->

            onTextFocusChange(text, binding.registeredAddressAddressLine1Til)

        }

        binding.registeredAddressAddressLine2Input.setInputValidationListeners {

            updateNextButton()

        }

        binding.registeredAddressCityInput.setInputValidationListeners { text ->

            onTextFocusChange(text, binding.registeredAddressCityTil)

        }

        binding.registeredAddressCountyInput.setInputValidationListeners {

            updateNextButton()

        }

        binding.registeredAddressPostcodeInput.setInputValidationListeners { text ->

            onTextFocusChange(text, binding.registeredAddressPostcodeTil)

        }

    }

    private fun setUserDetails(user: HiyaUserModel) {

        binding.registeredAddressAddressLine1Input.setText(user.secondaryLocation?.line1)
        binding.registeredAddressAddressLine2Input.setText(user.secondaryLocation?.line2)
        binding.registeredAddressCityInput.setText(user.secondaryLocation?.city)
        binding.registeredAddressCountyInput.setText(user.secondaryLocation?.county)
        binding.registeredAddressPostcodeInput.setText(user.secondaryLocation?.postcode)

        // Needed because on the cached-user path this runs before setListeners, so no text
        // listener recomputes the button for the prefilled text.
        updateNextButton()

    }

    private fun onNextClick() {

        // Any other state, including no selection at all, goes to the confirmed screen.
        if (binding.registeredAddressQuestionRadioGroup.checkedRadioButtonId == R.id.registered_address_question_no) {

            // Fields left empty are stored as empty strings, not null.
            val addressModel = HiyaLocationModel(
                line1 = binding.registeredAddressAddressLine1Input.text?.toString(),
                line2 = binding.registeredAddressAddressLine2Input.text?.toString(),
                city = binding.registeredAddressCityInput.text?.toString(),
                county = binding.registeredAddressCountyInput.text?.toString(),
                postcode = binding.registeredAddressPostcodeInput.text?.toString(),
            )
            viewModel.updateSecondaryAddress(addressModel)
            navigateSafe(R.id.action_registered_address_fragment_to_address_selection_fragment)

        } else {

            navigateSafe(R.id.action_registered_address_fragment_to_primary_address_confirmed_fragment)

        }

    }

    private fun updateNextButton() {

        val enableButton = when (binding.registeredAddressQuestionRadioGroup.checkedRadioButtonId) {
            R.id.registered_address_question_yes -> {
                true
            }
            R.id.registered_address_question_no -> {
                !binding.registeredAddressAddressLine1Input.text.isNullOrBlank() &&
                        !binding.registeredAddressCityInput.text.isNullOrBlank() &&
                        !binding.registeredAddressPostcodeInput.text.isNullOrBlank()
            }
            else -> {
                // With nothing checked the button stays disabled.
                false
            }
        }

        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(enableButton)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(NavigationUtils) { addTransitionRulesForZTransformToStartFragment() }

    }

    /**
     * The view from super is discarded; the inflated binding root is returned as the fragment's
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = super.onCreateView(inflater, container, savedInstanceState).let {

        binding = FragmentRegisteredAddressBinding.inflate(inflater, container, false)
        binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A cached user is applied at once; otherwise the user is requested and applied when the
        // event arrives.
        viewModel.user?.let {

            setUserDetails(it)

        } ?: run {

            viewModel.userForSetupLiveData.observeOnce(viewLifecycleOwner, ::handleUserEvent)
            viewModel.getUserDetailsForSetup()

        }

        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // when the view is recreated.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {

            handlePrimaryButtonEvent(it)

        }

        // Listeners are attached last, after any synchronous prefill has already set the button
        // state.
        setListeners()

    }

}
