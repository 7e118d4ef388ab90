/*
 * Collects the user's current address during registration and decides which registration screen
 * follows. Fields are prefilled from the user held by the activity-scoped view model, and again
 * whenever that model publishes updated user details. Every edit, blur or radio change recomputes
 * whether the host activity's primary button is enabled, so the host activity must implement
 * UserVerificationActivityContract. A primary-button event from the view model triggers the
 * address submission. The view model's next-screen event then navigates according to the
 * registered-address question.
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
import uk.co.obrinor.databinding.FragmentCurrentAddressBinding
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class CurrentAddressFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentCurrentAddressBinding
    /**
     * Scoped to the activity, so the user, the button events and the submission result are shared
     * with the host activity rather than owned by this fragment.
     */
    private val viewModel by activityViewModels<UserRegistrationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Passing false lets the fragment manager attach the returned root; attaching here as well
        // would add the view twice.
        binding = FragmentCurrentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Runs on every resume, so returning to this screen from the back stack logs the
            // screen event again.
            FirebaseAnalytics.getInstance(it).logEvent("current_address_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set user details
        viewModel.user?.let {
            // Prefills immediately from the cached user; the updated-user observer may overwrite
            // these values later.
            setUserDetails(it)
        }

        // Observer for updated user details
        viewModel.updatedUserLiveData.observe(
            viewLifecycleOwner,
            { handleUserDetailsResource(it) }
        )

        // Observer for updated primary address
        viewModel.nextScreenLiveData.observe(
            viewLifecycleOwner,
            { handlePrimaryAddressUpdatedEvent(it) }
        )

        // Observer for primary button event
        viewModel.primaryButtonEventLiveData.observe(
            viewLifecycleOwner,
            { handlePrimaryButtonEvent(it) }
        )

        // Set listeners
        setListeners()
    }

    /**
     * Event yields its content only once, so a LiveData value re-delivered to a new view after
     * rotation does not resubmit the address; the Boolean itself is ignored.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    /**
     * Navigation fires once per event whatever its Boolean value, so even false moves on to the
     * next screen.
     */
    private fun handlePrimaryAddressUpdatedEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            navigateBasedOnCurrentAddressQuestion()
        }
    }

    private fun handleUserDetailsResource(resource: Resource<HiyaUserModel>) {
        when (resource) {
            is Resource.Success -> {
                // Skips the update if the fragment is no longer attached to its activity.
                if (isAdded) {
                    resource.data?.let {
                        setUserDetails(it)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Set user details
     */
    private fun setUserDetails(user: HiyaUserModel) {

        // Set primary address details
        binding.currentAddressAddressLine1Input.setText(user.primaryLocation?.line1)
        // A null primaryLocation passes null to every setText call, which clears all five fields.
        binding.currentAddressAddressLine2Input.setText(user.primaryLocation?.line2)
        binding.currentAddressCityInput.setText(user.primaryLocation?.city)
        binding.currentAddressCountyInput.setText(user.primaryLocation?.county)
        binding.currentAddressPostcodeInput.setText(user.primaryLocation?.postcode)

        // setText does not trigger the focus listeners, so the button state has to be recomputed
        // here.
        updateNextButton()
    }

    /**
     * Set listeners
     */
    private fun setListeners() {
        binding.currentAddressAddressLine1Input.setOnFocusChangeListener { view, hasFocus ->
            onTextFocusChange(
                view,
                hasFocus,
                binding.currentAddressAddressLine1Til
            )
        }
        binding.currentAddressAddressLine2Input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateNextButton()
            }
        }
        binding.currentAddressCityInput.setOnFocusChangeListener { view, hasFocus ->
            onTextFocusChange(
                view,
                hasFocus,
                binding.currentAddressCityTil
            )
        }
        binding.currentAddressCountyInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateNextButton()
            }
        }
        binding.currentAddressPostcodeInput.setOnFocusChangeListener { view, hasFocus ->
            onTextFocusChange(
                view,
                hasFocus,
                binding.currentAddressPostcodeTil
            )
        }
        // The postcode may never lose focus when the user presses done, so validation is repeated
        // on the enter key or the done action.
        binding.currentAddressPostcodeInput.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                if (binding.currentAddressPostcodeInput.text.isNullOrBlank()) {
                    binding.currentAddressPostcodeTil.error = getString(R.string.required_field)
                } else {
                    binding.currentAddressPostcodeTil.error = null
                }
                updateNextButton()
            }
            // Returning false leaves the event unconsumed, so the keyboard's default handling
            // still runs.
            false
        }
        // The question is part of the enabling rule: the button stays disabled while no radio
        // button is checked, even when every required field is filled.
        binding.currentAddressRegisteredQuestionRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateNextButton()
        }
    }

    private fun onNextClick() {
        // Update primary address
        viewModel.updatePrimaryAddress(
            HiyaLocationModel(
                line1 = binding.currentAddressAddressLine1Input.text.toString(),
                line2 = binding.currentAddressAddressLine2Input.text.toString(),
                city = binding.currentAddressCityInput.text.toString(),
                county = binding.currentAddressCountyInput.text.toString(),
                postcode = binding.currentAddressPostcodeInput.text.toString()
            )
        )
    }

    private fun navigateBasedOnCurrentAddressQuestion() {
        // "No" leads to the registered-address screen; "Yes" leads to the verification-pending
        // screen, and so does an unanswered question, although the button rule normally prevents
        // that.
        if (binding.currentAddressRegisteredQuestionNo.isChecked) {
            navigateSafe(R.id.action_currentAddressFragment_to_registeredAddressFragment)
        } else {
            navigateSafe(R.id.action_currentAddressFragment_to_driverVerificationPendingFragment)
        }
    }

    /** Update next button state
     */
    private fun updateNextButton() {
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(
            !binding.currentAddressAddressLine1Input.text.isNullOrBlank()
                && !binding.currentAddressCityInput.text.isNullOrBlank()
                && !binding.currentAddressPostcodeInput.text.isNullOrBlank()
                && binding.currentAddressRegisteredQuestionRadioGroup.checkedRadioButtonId != -1
        )
    }

    /** When text loses focus update next button & text input layout
     */
    private fun onTextFocusChange(view: View, hasFocus: Boolean, textInputLayout: TextInputLayout?) {
        // Validation happens only on blur, so an error stays visible while the user edits the
        // field again.
        if (!hasFocus) {
            // A view that is not an EditText yields null text and is therefore treated as blank.
            if ((view as? EditText)?.text.isNullOrBlank()) {
                textInputLayout?.error = getString(R.string.required_field)
            } else {
                textInputLayout?.error = null
            }
            // The button is recomputed from every field each time, not only from the field that
            // just lost focus.
            updateNextButton()
        }
    }
}
