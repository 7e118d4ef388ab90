/*
 * Shows the splash layout, starts Firebase and Branch, then waits for SplashScreenViewModel to
 * pick a destination and opens the matching screen. onCreate prepares the window and subscribes to
 * navigationLiveData. Each onStart initialises Branch and asks the view model to decide again from
 * the current intent's extras. When an event arrives, handleNavigationEvent adjusts the extras for
 * the target and starts it, finishing this activity in every branch except LOGIN. onNewIntent
 * swaps in the new intent so later reads see it, and restarts the Branch session when the intent
 * asks for it.
 */
package uk.co.obrinor.ui.splashScreen

import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject
import uk.co.obrinor.R
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.IntroPreLoginActivity
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.messaging.HiyaChatActivity
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity
import uk.co.obrinor.ui.registerUser.UserRegistrationActivity
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.reportException

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {
    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and keeps
     * its disposables until onCleared.
     */
    private val viewModel: SplashScreenViewModel by viewModels()

    /**
     * Singleton callback shared by Branch init and reInit; it ignores referringParams and only
     * passes a non-null BranchError to reportException.
     */
    object ReferralListener : Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            if (error != null) {
                reportException(HiyaExceptionWithMessage(error.message))
            }
        }
    }

    private fun handleNavigationEvent(navOptionWrapped: Event<SplashScreenViewModel.NavigationOption>) {
        // A null from contentIfNotHandled ends handling here, so that event opens no screen.
        val navOption = navOptionWrapped.contentIfNotHandled ?: return

        val intentExtrasBundle = intent.extras
        // copy the notification type under the extra key as well
        if (intentExtrasBundle != null && intentExtrasBundle.containsKey("notification_type")) {
            // getString gives null when the value is not a String, and then nothing is copied.
            intentExtrasBundle.getString("notification_type")?.let {
                intentExtrasBundle.putString( "extra_key_notification_type", it )
            }
        }

        when (navOption) {
            // Only branch that passes no extras and does not call finish() after starting the next
            // screen.
            SplashScreenViewModel.NavigationOption.LOGIN -> {
                NavigationUtils.navigateWithoutAnimation(
                    this,
                    IntroPreLoginActivity::class.java,
                    null
                )
            }
            SplashScreenViewModel.NavigationOption.OWNER -> {
                NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                    this,
                    OwnerSideActivity::class.java,
                    intentExtrasBundle
                )
                // Runs after the navigation helper, so the splash screen is finished once the next
                // activity has been started.
                finish()
            }
            SplashScreenViewModel.NavigationOption.OWNER_CHAT_MESSAGE -> {
                // With no extras the flag is never set and a null bundle reaches the chat screen;
                // the DRIVER_CHAT_MESSAGE branch sets the same key to false.
                intentExtrasBundle?.putBoolean("other_user_is_owner", true)
                NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                    this,
                    HiyaChatActivity::class.java,
                    intentExtrasBundle
                )
                finish()
            }
            SplashScreenViewModel.NavigationOption.DRIVER_REGISTRATION_FLOW -> {
                NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                    this,
                    UserRegistrationActivity::class.java,
                    intentExtrasBundle
                )
                finish()
            }
            SplashScreenViewModel.NavigationOption.DRIVER_CHAT_MESSAGE -> {
                intentExtrasBundle?.putBoolean("other_user_is_owner", false)
                NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                    this,
                    HiyaChatActivity::class.java,
                    intentExtrasBundle
                )
                finish()
            }
            SplashScreenViewModel.NavigationOption.DRIVER_REGISTERED -> {
                // Falls back to a fresh Bundle so account_t is always present; a launch with no
                // extras still reaches DriverSideActivity with account_t set to
                // AccountType.REGISTERED.toString().
                val bundle = intentExtrasBundle?: Bundle()
                bundle.putString("account_t", AccountType.REGISTERED.toString())
                NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                    this,
                    DriverSideActivity::class.java,
                    bundle
                )
                finish()
            }
        }
    }

    private fun initialiseBranch() {
        // Passes the launch URI, which may be null, as session data; failures are reported through
        // ReferralListener.
        Branch.sessionBuilder(this).withCallback(ReferralListener).withData(this.intent?.data).init()
    }

    private fun reinitialiseBranch() {
        intent?.let {
            // Runs only when branch_force_new_session is present and true; a missing key or false
            // leaves the current session as it is.
            if (
                it.hasExtra("branch_force_new_session") &&
                it.getBooleanExtra("branch_force_new_session", false)
            ) {
                Branch.sessionBuilder(this).withCallback(ReferralListener).reInit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseApp.initializeApp(this)

        with(window) {
            // requestFeature has to come before setContentView, because the window rejects feature
            // requests once content has been added.
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            enterTransition = Fade()
        }

        setContentView(R.layout.splash_screen)


        // lay the content out behind the status bar
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // The transparent colour lets the splash layout, which is drawn beneath the status bar,
        // show through.
        MyFunctions.changeStatusBarColor(window, this, android.R.color.transparent)

        FirebaseAnalytics.getInstance(this)

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        // Defaults are set and fetchAndActivate is started without waiting on either task, so
        // navigation does not depend on them finishing.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()

        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // it is at least started.
        viewModel.navigationLiveData.observe(this) { handleNavigationEvent(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before reinitialiseBranch so it reads the new intent's extras, and
        // so any later onStart sends the new extras to the view model.
        setIntent(intent)
        reinitialiseBranch()
    }

    override fun onStart() {
        super.onStart()
        // Repeated on every start, together with Branch initialisation, before the view model is
        // asked for a destination.
        FirebaseApp.initializeApp(this)
        initialiseBranch()
        // Each start resets the view model's one-shot navigation flag and begins a new timer and
        // user lookup with the current extras.
        viewModel.findOutNavigationLocation(intent.extras)
    }
}
