/*
 * Runs a registration step built around a yes/no radio choice. Choosing yes shows address fields
 * and asks for them to be filled in. The fragment shares UserRegistrationViewModel with its host
 * activity. It prefills the fields from the view model's user and from each successful
 * updated-user result, and it reacts to primary-button events that the view model emits. Radio
 * changes, focus loss and the postcode editor action all recompute whether the host's primary
 * button is enabled, through UserVerificationActivityContract. A button event either stores the
 * typed address in the view model and navigates onward, or navigates to the failed screen.
 */
package uk.co.obrinor.ui.registerUser.address

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentRegisteredAddressBinding
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class RegisteredAddressFragment : GeneralBaseFragment() {

    /**
     * Scoped to the activity, so this instance is shared with the host and with any other fragment
     * of that activity that uses it.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()
    private lateinit var binding: FragmentRegisteredAddressBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRegisteredAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            FirebaseAnalytics.getInstance(this).logEvent("registered_address_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefill runs before the observers attach; if no radio button is checked yet, the
        // updateNextButton call inside it disables the primary button.
        viewModel.user?.let { setUserDetails(it) }

        // Observers are bound to viewLifecycleOwner, so they stop delivering once this view is
        // destroyed.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner) {
            handleUserDetailsResource(it)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }

        setListeners()
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // Continues only when the event yields content; the Boolean itself is ignored, so any
        // delivered content triggers onNextClick.
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun setListeners() = with(binding) {
        registeredAddressQuestionRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            onSelectionMade(checkedId)
        }

        registeredAddressAddressLine1Input.setOnFocusChangeListener { view, hasFocus ->
            onTextFocusChange(view, hasFocus, registeredAddressAddressLine1Til)
        }

        registeredAddressAddressLine2Input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateNextButton()
            }
        }

        registeredAddressCityInput.setOnFocusChangeListener { view, hasFocus ->
            onTextFocusChange(view, hasFocus, registeredAddressCityTil)
        }

        registeredAddressCountyInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateNextButton()
            }
        }

        registeredAddressPostcodeInput.setOnFocusChangeListener { view, hasFocus ->
            onTextFocusChange(view, hasFocus, registeredAddressPostcodeTil)
        }

        // Enter or Done validates the postcode at once, without waiting for focus to leave the
        // field.
        registeredAddressPostcodeInput.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                if (registeredAddressPostcodeInput.text.isNullOrBlank()) {
                    registeredAddressPostcodeTil.error = getString(R.string.required_field)
                } else {
                    registeredAddressPostcodeTil.error = null
                }
                updateNextButton()
            }
            // Returning false leaves the event unconsumed, so the default editor-action handling
            // still runs.
            false
        }
    }

    private fun onTextFocusChange(view: View, hasFocus: Boolean, editTextLayout: TextInputLayout?) {
        if (!hasFocus) {
            // A view that is not an EditText casts to null, and its null text counts as blank, so
            // the required error is shown.
            val editText = view as? EditText
            if (editText?.text.isNullOrBlank()) {
                editTextLayout?.error = getString(R.string.required_field)
            } else {
                editTextLayout?.error = null
            }
            updateNextButton()
        }
    }

    private fun onSelectionMade(checkedId: Int) = with(binding) {
        when (checkedId) {
            R.id.registered_address_question_yes -> {
                registeredAddressAddressGroup.visibility = View.VISIBLE
                updateNextButton()
            }
            R.id.registered_address_question_no -> {
                // Choosing no hides the address fields and enables the button whatever the fields
                // hold.
                registeredAddressAddressGroup.visibility = View.GONE
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }
            else -> {}
        }
    }

    private fun updateNextButton() = with(binding) {
        val enabled = when (registeredAddressQuestionRadioGroup.checkedRadioButtonId) {
            R.id.registered_address_question_no -> true
            R.id.registered_address_question_yes -> {
                !registeredAddressAddressLine1Input.text.isNullOrBlank() &&
                    !registeredAddressCityInput.text.isNullOrBlank() &&
                    !registeredAddressPostcodeInput.text.isNullOrBlank()
            }
            else -> { false }
        }

        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(enabled)
    }

    /**
     * Overwrites all five fields from secondaryLocation, replacing anything the user has typed.
     */
    private fun setUserDetails(user: HiyaUserModel) = with(binding) {
        registeredAddressAddressLine1Input.setText(user.secondaryLocation?.line1)
        registeredAddressAddressLine2Input.setText(user.secondaryLocation?.line2)
        registeredAddressCityInput.setText(user.secondaryLocation?.city)
        registeredAddressCountyInput.setText(user.secondaryLocation?.county)
        registeredAddressPostcodeInput.setText(user.secondaryLocation?.postcode)

        updateNextButton()
    }

    private fun handleUserDetailsResource(resource: Resource<HiyaUserModel>?) {
        when (resource) {
            is Resource.Success -> if (isAdded) {
                resource.data?.let { setUserDetails(it) }
            }
            else -> {}
        }
    }

    private fun onNextClick() = with(binding) {
        // Any state other than yes, including no selection, leads to the failed screen.
        if (registeredAddressQuestionRadioGroup.checkedRadioButtonId == R.id.registered_address_question_yes) {
            val secondaryLocation = HiyaLocationModel(
                line1 = registeredAddressAddressLine1Input.text?.toString(),
                line2 = registeredAddressAddressLine2Input.text?.toString(),
                city = registeredAddressCityInput.text?.toString(),
                county = registeredAddressCountyInput.text?.toString(),
                postcode = registeredAddressPostcodeInput.text?.toString(),
            )

            // The address is handed to the view model before navigating, so the update is
            // requested even as this screen is left.
            viewModel.updateSecondaryAddress(secondaryLocation)

            navigateSafe(R.id.action_registeredAddressFragment_to_driverVerificationPendingFragment)
        } else {
            navigateSafe(R.id.action_registeredAddressFragment_to_verificationFailedFragment)
        }
    }
}
