/*
 * Shows a login screen that collects an email and password, hands them to LoginViewModel and
 * routes the user on the result. onCreate sets up the window transition and view binding, prefills
 * the last used email, subscribes to the view model's login outcome events and then wires the
 * click and text listeners. A login click hides the keyboard, puts the save button into its
 * loading state and starts the request. The outcome observer clears that loading state for every
 * outcome before opening the driver side, the owner side or an error popup. The save button stays
 * enabled only while both fields hold text.
 */
package uk.co.obrinor.ui.login

import android.os.Bundle
import android.transition.Fade
import android.view.Window
import androidx.activity.viewModels
import uk.co.obrinor.databinding.ActivityLoginUserBinding
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.KeyboardUtil
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.onTextChangeListener

class LoginUserActivity :Hilt_LoginUserActivity() {
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var binding: ActivityLoginUserBinding

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        window.apply {
            // Content transitions must be requested before setContentView below adds content,
            // otherwise the window rejects the feature request.
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            enterTransition = Fade()
        }
        binding = ActivityLoginUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // third-party library call on this activity
        com.google.firebase.FirebaseApp.initializeApp(this)
        // Runs before setListeners, so filling the email field here does not reach
        // updateLoginButton through the text listeners.
        setupEmail()
        viewModel.loginActionOutcomeEventLiveData.observe(this) { event ->
            handleLoginActionOutcome(event)
        }
        setListeners()
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.loginUserBackButton.setOnClickListener {onBackPressedDispatcher.onBackPressed()}
    }

    private fun handleLoginActionOutcome(event: Event<LoginActionOutcome>) {
        // Acts only when getContentIfNotHandled returns content; a null result skips hiding the
        // loader and the navigation alike.
        event.getContentIfNotHandled()?.let { loginActionOutcome ->
            hideLoadingOnButton()
            when(loginActionOutcome) {
                is LoginActionOutcome.SuccessfulLoginAsDriver -> openDriverSideOfApp()
                is LoginActionOutcome.SuccessfulLoginAsOwner -> openOwnerSideOfApp()
                is LoginActionOutcome.FailedLogin -> showErrorMessage(loginActionOutcome.errorTextToDisplay)
            }
        }
    }

    private fun onLoginClick() {
        KeyboardUtil.hideKeyboard(this)
        showLoadingOnButton()
        // Field text is read at click time, and the button's loading state lasts until
        // handleLoginActionOutcome receives an outcome.
        val email = binding.loginUserEmailTextInput.text.toString()
        val password = binding.loginUserPasswordTextInput.text.toString()
        viewModel.loginUser(email, password)
    }

    private fun onResetPasswordClick() {
        ForgotPasswordFragment().show(supportFragmentManager, "Reset-password")
    }

    private fun openDriverSideOfApp() {
        val params = Bundle()
        // Both destinations get the same account_t extra; only the target activity differs from
        // openOwnerSideOfApp.
        params.putString("account_t", AccountType.REGISTERED.toString())
        NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
            this,
            DriverSideActivity::class.java,
            params
        )
    }

    private fun openOwnerSideOfApp() {
        val params = Bundle()
        params.putString("account_t", AccountType.REGISTERED.toString())
        NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
            this,
            OwnerSideActivity::class.java,
            params
        )
    }

    private fun setListeners() {
        binding.loginUserSaveButton.setOnClickListener { onLoginClick() }
        binding.loginUserEmailTextInput.onTextChangeListener { updateLoginButton() }
        binding.loginUserPasswordTextInput.onTextChangeListener { updateLoginButton() }
        binding.loginUserResetPasswordButton.setOnClickListener { onResetPasswordClick() }
    }

    private fun setupEmail() {
        // A null or blank stored email, such as "  ", leaves the field as the layout defines it.
        viewModel.lastUsedEmail?.let{
            if(it.isNotBlank()) {
                binding.loginUserEmailTextInput.setText(it)
            }
        }
    }

    private fun showErrorMessage(textToDisplay: TextToDisplay) {
        // fall back to a default string resource when the error has no text
        val errorMsgToDisplay = TextToDisplay.getStringFromTextToDisplay(textToDisplay, resources)
            ?: getString(2132017695)
        val params = Bundle()
        // The popup receives the message only through this argument key.
        params.putString("errorMsgForLogin", errorMsgToDisplay)
        LoginErrorMessagePopup().apply {
            arguments = params
            show(supportFragmentManager, "Error-popup")
        }
    }

    private fun updateLoginButton() {
        val emailInput = binding.loginUserEmailTextInput.text
        val passwordInput = binding.loginUserPasswordTextInput.text
        // isNullOrEmpty does not trim, so a password of " " with any non-empty email enables the
        // button, while an empty field in either one disables it.
        binding.loginUserSaveButton.isEnabled =
            (!emailInput.isNullOrEmpty() && !passwordInput.isNullOrEmpty())
    }

    /**
     * Pairs with hideLoadingOnButton, which handleLoginActionOutcome calls for every outcome.
     */
    fun showLoadingOnButton() = ButtonUtil.showLoadingOnPurpleButton(
        binding.loginUserSaveButton,
        binding.loginUserSaveButtonLoading
    )

    fun hideLoadingOnButton() = ButtonUtil.hideLoadingOnPurpleButton(
        binding.loginUserSaveButton,
        binding.loginUserSaveButtonLoading
    )
}
