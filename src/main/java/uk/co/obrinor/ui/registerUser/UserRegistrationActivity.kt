/*
 * Runs the multi-step user registration screen: a NavHostFragment holds the steps, while this
 * activity owns the shared toolbar, progress bar, loading overlay and two bottom buttons. Button
 * clicks go to the view model, and its LiveData streams come back as loading state, toasts, error
 * popups and the user fetched for setup. Every destination change restyles the bar and buttons for
 * that step. The contract overrides let callers toggle the primary button, set progress, open car
 * listing, or leave for the owner or driver side. Links containing "email-verified" either close
 * the screen with RESULT_OK or stop the setup fetch.
 */
package uk.co.obrinor.ui.registerUser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import uk.co.obrinor.AppController
import uk.co.obrinor.NavUserRegistrationDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityUserRegistrationBinding
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.listCar.ListCarActivity
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.finishWithResult
import kotlin.math.roundToInt

class UserRegistrationActivity : GeneralBaseActivity(), UserRegoActivityContract {
    /**
     * Scoped to this activity through viewModels(), so its state outlives configuration changes
     * while the activity's own fields are rebuilt.
     */
    private val viewModel: UserRegistrationViewModel by viewModels()
    private lateinit var binding: ActivityUserRegistrationBinding
    private var navController: NavController? = null
    /**
     * Id of the last non-dialog destination shown, used to tell a return from a popup apart from a
     * real step change.
     */
    private var shownStepId: Int? = null
    /**
     * Screen width in pixels, set in onCreate; while null, updateProgressBar changes visibility
     * but not width.
     */
    private var screenWidth: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Fade()
        binding = ActivityUserRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenWidth = resources.displayMetrics.widthPixels
        setToolbarBackButton()
        // Must run before the navigate calls below, because navController stays null until here
        // and every navController?.navigate would then be skipped.
        setUpNavigation()
        binding.userRegistrationPrimaryButton.setOnClickListener { viewModel.onPrimaryButtonClick() }
        binding.userRegistrationSecondaryButton.setOnClickListener { viewModel.onSecondaryButtonClick() }
        viewModel.loadingLiveData.observe(this) { handleLoading(it) }
        viewModel.toastMessageLiveData.observe(this) { handleToastEvent(it) }
        viewModel.userForSetupEventLiveData.observe(this) {
            handleUserForSetupEvent(it)
        }
        viewModel.errorMessageLiveData.observe(this) { handleErrorEvent(it) }
        // When the view model already marks a complete-profile entry and the launch link is the
        // email-verified one, the screen closes with RESULT_OK and nothing else is set up.
        if (viewModel.getFromCompleteProfileScreen()) {
            val url = intent?.data?.toString()
            if (url?.contains("email-verified") == true) {
                finishWithResult(Activity.RESULT_OK)
                return
            }
        }
        // Passing through name and phone before email verification puts those steps behind it on
        // the back stack, unless the graph's actions pop them.
        if (intent.getBooleanExtra("fromCompleteProfile", false)) {
            viewModel.setFromCompleteProfileScreen(true)
            navController?.navigate(R.id.navigateToName)
            navController?.navigate(R.id.navigateToPhone)
            navController?.navigate(R.id.fragmentVerifyEmail)
        } else {
            if (viewModel.isUserInRegoFlow()) {
                val url = intent?.data?.toString()
                // An email-verified link here returns before fetchUserForSetup, so the flow is not
                // restarted from the fetched user.
                if (url?.contains("email-verified") == true) {
                    return
                }
                // The result comes back through userForSetupEventLiveData to
                // handleUserForSetupEvent.
                viewModel.fetchUserForSetup()
            }
        }
    }

    /**
     * Only the complete-profile case reacts to a new intent; any other new intent changes nothing
     * here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (viewModel.getFromCompleteProfileScreen()) {
            val url = intent?.data?.toString()
            if (url?.contains("email-verified") == true) {
                finishWithResult(Activity.RESULT_OK)
                return
            }
        }
    }

    /**
     * Nothing happens when contentIfNotHandled gives null. A blank or missing first name, last
     * name or phone, or a null birth date, opens the name step; for example phone "" counts as
     * missing. Complete details with isEmailVerified false or null jump to email verification.
     * Otherwise the name step opens, and with the owner-hub flag also car listing.
     */
    private fun handleUserForSetupEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.let {
            if (it.firstName.isNullOrBlank() || it.lastName.isNullOrBlank() || it.dateOfBirth == null || it.phoneNumber.isNullOrBlank()) {
                navController?.navigate(R.id.navigateToName)
            } else if (it.isEmailVerified != true) {
                // Profile details are complete, so skip ahead to email verification
                navController?.navigate(R.id.navigateToName)
                navController?.navigate(R.id.navigateToPhone)
                navController?.navigate(R.id.fragmentVerifyEmail)
            } else {
                // A null owner-hub flag counts as false.
                if (AppController.getInstance().getIsOwnerHub() == true) {
                    navController?.navigate(R.id.navigateToName)
                    chooseOwnerRego()
                } else {
                    navController?.navigate(R.id.navigateToName)
                }
            }
        }
    }

    override fun changePrimaryButtonEnabledStatus(status: Boolean) {
        binding.userRegistrationPrimaryButton.isEnabled = status
    }

    override fun changePrimaryButtonText(text: String) {
        binding.userRegistrationPrimaryButton.text = text
    }

    private fun setToolbarBackButton() {
        setSupportActionBar(binding.userRegistrationToolbar)
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        // Routes the toolbar arrow through the back dispatcher, so it follows the same callbacks
        // and navigation pops as the system back button.
        binding.userRegistrationToolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setUpNavigation() {
        // If the host fragment is missing, setup stops and navController stays null, which turns
        // every later navigation into a no-op.
        val hostFragment = supportFragmentManager.findFragmentById(R.id.user_registration_nav_host_fragment) as NavHostFragment? ?: return
        navController = hostFragment.navController
        hostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            // A popup (country code, error) closing returns to its step as the user left it.
            if (destination.id != shownStepId) updateScreenForFragment(destination.id)
            // Dialogs are never recorded, so shownStepId keeps the step underneath. When the popup
            // closes, the returning id equals shownStepId and the restyle is skipped, so a Next
            // button the step had enabled is not reset to disabled.
            if (destination !is DialogFragmentNavigator.Destination) shownStepId = destination.id
        }
    }

    /**
     * Progress runs 0.2, 0.4, 0.6, 0.8 across profile, marketing, email verification and user type
     * (name, phone, email verification and address in the older steps). The login step, like get
     * started, hides the bar.
     */
    private fun updateScreenForFragment(destinationId: Int?) {
        // Unlisted destinations, popups included, leave the bar and buttons as they were.
        when (destinationId) {
            R.id.fragmentGetStarted, R.id.createLoginFragment -> {
                updateProgressBar(null)
                // The primary button stays visible here, only disabled.
                setUpNextButton(false)
                binding.userRegistrationSecondaryButton.visibility = View.GONE
            }

            R.id.fragmentName, R.id.createProfileFragment -> {
                updateProgressBar(0.2f)
                setUpNextButton(false)
                binding.userRegistrationSecondaryButton.visibility = View.GONE
            }

            R.id.fragmentPhone, R.id.marketingOptinFragment -> {
                updateProgressBar(0.4f)
                setUpNextButton(true)
                binding.userRegistrationSecondaryButton.visibility = View.GONE
            }

            R.id.fragmentVerifyEmail -> {
                updateProgressBar(0.6f)
                // The returned button gets its Next defaults first, then the finish text and done
                // icon replace them.
                val button = setUpNextButton(true)
                button.text = getString(R.string.user_rego_finish)
                button.icon = getDrawable(R.drawable.baseline_done_24)
                binding.userRegistrationSecondaryButton.visibility = View.VISIBLE
                binding.userRegistrationSecondaryButton.text = getString(R.string.user_rego_finish_later)
            }

            R.id.fragmentAddress -> {
                updateProgressBar(0.8f)
                setUpNextButton(false)
                binding.userRegistrationSecondaryButton.visibility = View.GONE
            }

            R.id.userTypeChoiceFragment -> {
                updateProgressBar(0.8f)
                val button = setUpNextButton(false)
                button.text = getString(R.string.user_rego_finish)
                button.icon = getDrawable(R.drawable.baseline_done_24)
                binding.userRegistrationSecondaryButton.visibility = View.GONE
            }

            else -> Unit
        }
    }

    /**
     * Every call resets visibility, the next label and the forward icon, so a finish label from an
     * earlier step never lingers.
     */
    private fun setUpNextButton(enabled: Boolean): MaterialButton {
        return binding.userRegistrationPrimaryButton.apply {
            isVisible = true
            text = getString(R.string.next)
            isEnabled = enabled
            icon = getDrawable(R.drawable.baseline_arrow_forward_24)
        }
    }

    /**
     * Null hides the bar with INVISIBLE, which keeps its layout space. Otherwise width is screen
     * width times progress, rounded: 1080 px at 0.6 gives 648. A result outside 1..width, such as
     * 0 or more than the screen, keeps the old width.
     */
    override fun updateProgressBar(progress: Float?) {
        if (progress == null) {
            binding.userRegistrationProgress.visibility = View.INVISIBLE
        } else {
            binding.userRegistrationProgress.visibility = View.VISIBLE
            screenWidth?.let {
                val progressWidth = (it * progress).roundToInt()
                if (progressWidth in 1..it) {
                    val params = binding.userRegistrationProgress.layoutParams
                    params?.width = progressWidth
                    // Assigning layoutParams back is what makes the view lay out again with the
                    // new width.
                    binding.userRegistrationProgress.layoutParams = params
                }
            }
        }
    }

    /**
     * Marks the owner as done before opening car listing with OPEN_FROM_OWNERS_HUB set to false;
     * this activity is not finished here.
     */
    override fun chooseOwnerRego() {
        viewModel.markOwnerFinishedWithRegoFlow()
        val bundle = Bundle().apply { putBoolean("OPEN_FROM_OWNERS_HUB", false) }
        NavigationUtils.navigateWithScreenTransitionAnimations(
            this,
            ListCarActivity::class.java,
            bundle
        )
    }

    /**
     * The flow is marked finished only when wasRegister is true. The target side follows
     * isUserOwner, the back stack is cleared, and this activity then finishes.
     */
    override fun exitRegoProcess(wasRegister: Boolean) {
        if (wasRegister) {
            viewModel.markUserFinishedWithRegoFlow()
        }
        val bundle = Bundle().apply { putString("account_t", AccountType.REGISTERED.toString()) }
        if (viewModel.isUserOwner()) {
            NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                this,
                OwnerSideActivity::class.java,
                bundle
            )
        } else {
            NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                this,
                DriverSideActivity::class.java,
                bundle
            )
        }
        finish()
    }

    private fun handleLoading(loading: Loading) {
        when (loading.status) {
            // The message may resolve to null, which is passed on to the loading view as is.
            Loading.LoadingStatus.SHOW -> showLoading(TextToDisplay.getStringFromTextToDisplay(loading.loadingMessage, resources))
            Loading.LoadingStatus.HIDE -> hideLoading()
        }
    }

    private fun showLoading(loadingReason: String?) {
        binding.userRegistrationLoading.showHiyaLoading(loadingReason)
    }

    private fun hideLoading() {
        binding.userRegistrationLoading.hideHiyaLoading()
    }

    private fun handleToastEvent(event: Event<TextToDisplay>) {
        // Both an already-handled event and text that resolves to null end without a toast.
        val fetchedToastMessage = event.contentIfNotHandled ?: return
        val toastMessage = TextToDisplay.getStringFromTextToDisplay(fetchedToastMessage, resources) ?: return
        val duration = "SHORT"
        Popups.showToastMessage(this, toastMessage, duration)
    }

    private fun handleErrorEvent(event: Event<TextToDisplay>) {
        val fetchedErrorMessage = event.contentIfNotHandled ?: return
        val errorMessage = TextToDisplay.getStringFromTextToDisplay(fetchedErrorMessage, resources) ?: return
        // The error is shown as a navigation popup, so as a dialog destination it leaves
        // shownStepId and the step's styling untouched.
        val action = NavUserRegistrationDirections.goToRegisterUserErrorMessagePopup(errorMessage)
        navController?.navigateSafe(action)
    }
}
