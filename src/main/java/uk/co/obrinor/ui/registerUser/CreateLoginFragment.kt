/*
 * Collects the email and password for a new account, checks each as it is entered, and enables or
 * disables the host activity's primary button. When the email field loses focus, the shared
 * UserRegistrationViewModel checks whether the address is available. The email result and the
 * local password checks each work out the button state, using the other's last stored value. The
 * activity's primary-button event runs onNextClick, which either skips ahead when the user already
 * has the same email or asks the view model to create the account. The completion event for that
 * request then moves to user search.
 */
package uk.co.obrinor.ui.registerUser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCreateLoginBinding
import uk.co.obrinor.models.helpers.EmailAvailability
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.onTextChangeListener

class CreateLoginFragment : GeneralBaseFragment() {

    /**
     * Scoped to the host activity rather than this fragment, so its state outlives this fragment.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()
    private lateinit var binding: FragmentCreateLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCreateLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("create_login_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and never touch a stale binding.
        viewModel.emailAvailabilityLiveData.observe(
            viewLifecycleOwner,
            ::handleEmailAvailabilityResource
        )
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, ::handleAccountCreatedEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

    private fun setListeners() {
        binding.createLoginPasswordInput.onTextChangeListener {
            updatePasswordChecks(it)
        }

        binding.createLoginEmailInput.setOnFocusChangeListener { _, hasFocus ->
            onEmailEditTextFocusChange(hasFocus)
        }
    }

    private fun onEmailEditTextFocusChange(hasFocus: Boolean) {
        // The availability check runs only when the field loses focus, not on every keystroke; a
        // null text is skipped.
        if (!hasFocus) {
            binding.createLoginEmailInput.text?.toString()?.let {
                viewModel.checkEmail(it)
            }
        }
    }

    private fun handleEmailAvailabilityResource(
        emailResource: Resource<EmailAvailability>
    ) {
        // Any resource other than Success is ignored, which leaves the previous icon and error
        // text in place.
        if (emailResource is Resource.Success && isAdded) {
            emailResource.data?.let { data ->
                setEmailAvailability(data)
            }
        }
    }

    private fun setEmailAvailability(emailAvailability: EmailAvailability) {
        if (emailAvailability.isAvailable == true) { // true is success
            binding.createLoginEmailInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_tick_green_24dp,
                0
            )

            binding.createLoginEmailTil.error = null // reset
        } else { // false is error
            binding.createLoginEmailInput.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_info_red_24dp,
                0
            )
            binding.createLoginEmailTil.error = getString(R.string.email_exists_error)
        }

        // Next is enabled only when the email is available and the password flag last stored by
        // updatePasswordChecks is set. The cast assumes the host activity implements
        // UserRegoActivityContract and throws otherwise.
        val enableNext = emailAvailability.isAvailable == true && viewModel.isPasswordOkay()

        (activity as UserRegoActivityContract).changePrimaryButtonEnabledStatus(enableNext)
    }

    private fun updatePasswordChecks(password: String) {
        // Once shown, the checks group is never hidden here, even if the field is later cleared.
        val isPasswordNotBlank = password.isNotEmpty()
        // More than five means at least six characters: Abc123 passes all three checks, while
        // abc123 fails only the uppercase check.
        val isLengthOkay = password.length > 5
        val hasUppercase = password.any { it.isUpperCase() }
        val hasNumber = password.any { number -> number.isDigit() }

        with(binding) {
            if (isPasswordNotBlank) {
                createLoginPasswordChecksGroup.visibility = View.VISIBLE
            }

            if (isLengthOkay) {
                createLoginPasswordCheck01Icon.setImageResource(R.drawable.ic_tick_green_24dp)
            } else {
                createLoginPasswordCheck01Icon.setImageResource(R.drawable.ic_info_red_24dp)
            }

            if (hasUppercase) {
                createLoginPasswordCheck02Icon.setImageResource(R.drawable.ic_tick_green_24dp)
            } else {
                createLoginPasswordCheck02Icon.setImageResource(R.drawable.ic_info_red_24dp)
            }

            if (hasNumber) {
                createLoginPasswordCheck03Icon.setImageResource(R.drawable.ic_tick_green_24dp)
            } else {
                createLoginPasswordCheck03Icon.setImageResource(R.drawable.ic_info_red_24dp)
            }
        }

        // Stored so that setEmailAvailability can combine it with the email result when that
        // arrives later.
        viewModel.setPasswordOkay(isLengthOkay && hasUppercase && hasNumber)

        val enableNext = isLengthOkay && hasUppercase && hasNumber && viewModel.isEmailAvailable()
        (activity as UserRegoActivityContract).changePrimaryButtonEnabledStatus(enableNext)
    }

    private fun handlePrimaryButtonEvent(eventValue: Event<Boolean>) {
        // Acts only when contentIfNotHandled returns content; the Boolean value itself is not
        // inspected.
        eventValue.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {
        val email = binding.createLoginEmailInput.text?.toString()

        val password = binding.createLoginPasswordInput.text?.toString()

        // When the view model's user already has this exact email, the account counts as created
        // and no second request is sent.
        if (viewModel.getUser()?.email.isNullOrBlank().not()
            && viewModel.getUser()?.email == email
        ) {
            navigateSafe(R.id.action_createLoginFragment_to_fragmentUserSearch)
            return
        }

        when {
            // Only a null text reaches these branches; an empty field gives an empty string and
            // goes straight to createUserAccount.
            email == null -> {
                showEmailRequiredMessage()
            }

            password == null -> {
                showPasswordRequiredMessage()
            }

            else -> {
                viewModel.createUserAccount(email, password)
            }
        }
    }

    private fun showEmailRequiredMessage() {
        context?.buildAlertDialog(
            message = getString(R.string.email_required_message),
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )?.show()
    }

    private fun showPasswordRequiredMessage() {
        context?.buildAlertDialog(
            message = getString(R.string.password_required_message),
            positiveText = getString(R.string.ok),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
            }
        )?.show()
    }

    private fun handleAccountCreatedEvent(eventValue: Event<Boolean>) {
        eventValue.contentIfNotHandled?.let {
            // Navigation happens only while resumed, so an event seen while paused does not
            // navigate.
            if (isResumed) {
                navigateSafe(
                    R.id.action_createLoginFragment_to_fragmentUserSearch
                )
            }
        }
    }
}
