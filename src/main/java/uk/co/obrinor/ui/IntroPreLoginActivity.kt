/*
 * Pre-login screen that fades in its buttons and routes them to registration, email login or
 * browsing as a guest. Guest browsing opens DriverSideActivity with the GUEST account type under
 * the account_t key. The other two screens open with no extras, and all three go through the
 * shared transition-animation helper.
 */
package uk.co.obrinor.ui

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import uk.co.obrinor.databinding.ActivityPreLoginBinding
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.login.LoginUserActivity
import uk.co.obrinor.ui.registerUser.UserRegistrationActivity
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.NavigationUtils

class IntroPreLoginActivity : GeneralBaseActivity() {

    /**
     * Set in onCreate before animateInButtons and setListeners use it; reading it earlier throws.
     */
    private lateinit var binding: ActivityPreLoginBinding

    private fun setListeners() {
        binding.preLoginRegister.setOnClickListener {
            onSignupClick()
        }
        binding.preLoginEmailLogin.setOnClickListener {
            onLoginClick()
        }
        binding.preLoginSearchAsGuest.setOnClickListener {
            onSearchAsGuestClick()
        }
    }

    private fun onLoginClick() {
        NavigationUtils.navigateWithScreenTransitionAnimations(
            this,
            LoginUserActivity::class.java,
            null
        )
    }

    private fun onSearchAsGuestClick() {
        val bundle = Bundle()
        bundle.putString(
            "account_t",
            AccountType.GUEST.toString()
        )
        NavigationUtils.navigateWithScreenTransitionAnimations(
            this,
            DriverSideActivity::class.java,
            bundle
        )
    }

    private fun onSignupClick() {
        NavigationUtils.navigateWithScreenTransitionAnimations(
            this,
            UserRegistrationActivity::class.java,
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets the layout draw under the status bar, which the next call makes transparent.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        MyFunctions.changeStatusBarColor(
            window,
            this,
            android.R.color.transparent
        )

        // The buttons are visible at alpha 0 from here on, and a transparent view still receives
        // taps, so they respond during the fade.
        animateInButtons()
        setListeners()
    }

    /**
     * Starts a 1500 ms fade of the button container from alpha 0 to 1 and returns the container;
     * clearing the listener stops an earlier animator listener on this view from firing.
     */
    private fun animateInButtons() : ConstraintLayout {
        // Prepare animation
        binding.preLoginButtons.visibility = View.GONE

        // Start animation
        return binding.preLoginButtons.apply {
            alpha = 0f
            visibility = View.VISIBLE

            animate()
                .alpha(1f)
                .setDuration(1500)
                .setListener(null)
        }
    }
}
