/*
 * Runs a multi-step driver verification flow. A NavHostFragment swaps the step screens, while this
 * activity owns a shared toolbar, a progress bar, and primary and secondary buttons beneath them.
 * Button clicks go to UserRegistrationViewModel, and its LiveData streams of errors, loading
 * state, toasts, identity session info and selfie results come back into the handlers here. Each
 * destination change resets the progress width and the buttons' text, icon, enabled state and
 * visibility, and the hosted screens can then adjust them through the
 * UserVerificationActivityContract overrides. A started identity session reports back through
 * onActivityResult, which asks the view model to poll for the outcome.
 */
package uk.co.obrinor.ui.registerUser

import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.renbelia.mobile.android.yotisdkcore.YotiSdk
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityUserVerificationBinding
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.buildAlertDialog

class UserVerificationActivity :
    GeneralBaseActivity(),
    UserVerificationActivityContract {
    /**
     * Obtained through viewModels(), so it is scoped to this activity and shared by every handler
     * and button listener here.
     */
    private val viewModel: UserRegistrationViewModel by viewModels()
    private lateinit var binding: ActivityUserVerificationBinding
    /**
     * Captured once in onCreate from the display metrics, in pixels; while it is null,
     * updateProgressBar leaves the bar's width alone.
     */
    private var screenWidth: Int? = null
    /**
     * Created lazily on the first session info event and reused for later ones.
     */
    private var yotiSdk: YotiSdk? = null
    /**
     * Stays null if the nav host fragment is not found, and then every navigate and popBackStack
     * call below is skipped through the safe call.
     */
    private var navController: NavController? = null

    /************************ ON-CREATE ************************/

    /**
     * Standard onCreate method.
     * * Initializes the view and toolbar.
     * * Sets up the [navController].
     * * Sets up button click listeners and their redirections.
     * * Sets up [Event] observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content transitions must be requested before setContentView or the framework throws, so
        // this runs before the binding is inflated and set.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Fade()

        binding = ActivityUserVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read before setUpNavigation, because the destination listener added there calls
        // updateProgressBar, which needs this width.
        screenWidth = this.resources.displayMetrics.widthPixels

        setToolbarBackButton()
        setUpNavigation()

        // The clicks carry no context; the view model decides what each button does on the current
        // step.
        binding.userVerificationPrimaryButton.setOnClickListener { viewModel.onPrimaryButtonClick() }
        binding.userVerificationSecondaryButton.setOnClickListener { viewModel.onSecondaryButtonClick() }

        // Observing with this activity as lifecycle owner delivers values only while it is started
        // and removes the observers when it is destroyed.
        viewModel.errorMessageLiveData.observe(this) { handleErrorTextToDisplay(it) }
        viewModel.loadingLiveData.observe(this) { handleLoading(it) }
        viewModel.toastMessageLiveData.observe(this) { handleToastEvent(it) }
        viewModel.yotiSessionEventLiveData.observe(this) { handleYotiSessionInfoEvent(it) }
        viewModel.liveSelfieVerificationResultLiveData.observe(this) { event ->
            handleLiveVerificationResultEvent(event)
        }
    }

    /************************ SETUP METHODS ************************/

    /**
     * Adds a back button, referred to as NavigationIcon, and clears the toolbar title of the view.
     * The back arrow sends the user back to the previous page.
     */
    private fun setToolbarBackButton() {
        // The toolbar must be registered as the action bar before supportActionBar is non-null;
        // the title is then cleared so only the back arrow shows.
        setSupportActionBar(binding.userVerificationToolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.userVerificationToolbar.also {
            it.setNavigationOnClickListener {
                // The toolbar arrow goes through onBackPressed, the same path as the system back
                // action.
                onBackPressed()
            }
        }
    }

    /**
     * Restructures the [navController] so it changes the view with buttons whenever the destination is changed.
     */
    private fun setUpNavigation() {
        // The safe cast returns early instead of throwing when the layout lacks the host or it is
        // another fragment type.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.user_verification_nav_host_fragment,
        ) as? NavHostFragment ?: return
        navController = navHostFragment.navController
        // NavController calls a newly added listener at once for the current destination, so the
        // first screen gets its buttons and progress without a separate call.
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            this.updateScreenForFragment(destination.id)
        }
    }

    /**
     * Makes the primary button an always-enabled finish action with the tick icon and returns the
     * same button instance.
     */
    private fun primaryFinishButtonSetUp(): MaterialButton =
        binding.userVerificationPrimaryButton.apply {
            this.visibility = View.VISIBLE
            this.text = getString(R.string.finish)
            isEnabled = true
            icon = getDrawable(R.drawable.ic_finish_button_tick)
        }

    /**
     * With buttonIsEnabled false, the Next button stays disabled until
     * changePrimaryButtonEnabledStatus(true) is called.
     */
    private fun primaryNextButtonSetUp(buttonIsEnabled: Boolean): MaterialButton =
        binding.userVerificationPrimaryButton.apply {
            this.visibility = View.VISIBLE
            this.text = getString(R.string.next)
            isEnabled = buttonIsEnabled
            icon = getDrawable(R.drawable.ic_arrow_right_for_button)
        }

    /**
     * Hides the progress bar when [progress] is null, otherwise shows it with a width of
     * [progress] times the screen width, as long as that width is between 1 and the screen width.
     */
    override fun updateProgressBar(progress: Float?) {
        if (progress == null) {
            binding.userVerificationProgress.visibility = View.INVISIBLE
        } else {
            binding.userVerificationProgress.visibility = View.VISIBLE
            screenWidth?.let {
                // Example: on a 1080 px screen, 0.06 gives 64.8, which rounds to 65 px, and 1.0
                // gives the full 1080 px.
                val width = (it * progress).roundToInt()
                // A progress that rounds to 0 or less, or to more than the screen width, leaves
                // the previous width in place while the bar stays visible.
                if (width in 1..it) {
                    val layoutParams = binding.userVerificationProgress.layoutParams
                    layoutParams?.width = width
                    // Reassigning the params object is what makes the view request a new layout
                    // with the changed width.
                    binding.userVerificationProgress.layoutParams = layoutParams
                }
            }
        }
    }

    /************************ SET BUTTON UP ************************/

    override fun changePrimaryButtonText(text: String) {
        binding.userVerificationPrimaryButton.text = text
    }

    override fun changePrimaryButtonEnabledStatus(isEnabled: Boolean) {
        binding.userVerificationPrimaryButton.isEnabled = isEnabled
    }

    override fun changeSecondaryButtonToVisible() {
        binding.userVerificationSecondaryButton.visibility = View.VISIBLE
    }

    /**
     * Sets the progress bar and the primary and secondary buttons for the destination being shown.
     */
    private fun updateScreenForFragment(destinationId: Int?) {
        // Progress rises in steps of 0.06 from 0.06 to 0.48 through the eligibility questions and
        // stays at 0.53 for payment and the identity session. It then climbs in 0.06 steps from
        // 0.65 to 0.95 for the document and address screens, and the outcome screens show 1.0.
        when (destinationId) {
            // This step opens with the bar hidden and Next already enabled.
            R.id.verificationFeeStartFragment -> {
                updateProgressBar(null)
                primaryNextButtonSetUp(true)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.driverCheckConsentSignUpFragment -> {
                updateProgressBar(0.06f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.residencyFragment -> {
                updateProgressBar(0.12f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.creditHistoryCheckFragment -> {
                updateProgressBar(0.18f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.employmentCheckFragment -> {
                updateProgressBar(0.24f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.licenceIssuingCountryFragment -> {
                updateProgressBar(0.30f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.drivingExperienceCheckFragment -> {
                updateProgressBar(0.36f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.drivingRecordCheckFragment -> {
                updateProgressBar(0.42f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            // Here the primary button becomes the payment-method action, and it is enabled at
            // once, unlike on the question steps before it.
            R.id.driverEligibleFragment -> {
                updateProgressBar(0.48f)

                binding.userVerificationPrimaryButton.visibility = View.VISIBLE
                binding.userVerificationPrimaryButton.text =
                    getString(R.string.checkout_payment_choose_payment_method)
                binding.userVerificationPrimaryButton.isEnabled = true
                binding.userVerificationPrimaryButton.icon =
                    getDrawable(R.drawable.ic_arrow_right_for_button)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            // These four steps share one progress value and hide both shared buttons.
            R.id.verificationPaymentFragment,
            R.id.paymentCardForVerificationFragment,
            R.id.driverVerificationDeclarationFragment,
            R.id.yotiVerificationFragment,
            -> {
                updateProgressBar(0.53f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                binding.userVerificationPrimaryButton.visibility = View.GONE
            }

            R.id.manualIdentificationFragment -> {
                updateProgressBar(0.65f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp(false)
            }

            R.id.licenceSelfieFragment -> {
                updateProgressBar(0.71f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp(false)
            }

            R.id.selfieForVerificationFragment -> {
                updateProgressBar(0.77f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp(false)
            }

            R.id.licenceDetailsFragment -> {
                updateProgressBar(0.83f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp(false)
            }

            R.id.currentAddressFragment -> {
                updateProgressBar(0.89f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp(false)
            }

            R.id.registeredAddressFragment -> {
                updateProgressBar(0.95f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                primaryNextButtonSetUp(false)
            }

            // This step shares 0.95 with the registered address step. The secondary button gets
            // the exit text while hidden, so a later changeSecondaryButtonToVisible shows it
            // already labelled.
            R.id.driverVerificationPendingFragment -> {
                updateProgressBar(0.95f)
                binding.userVerificationSecondaryButton.text = getString(R.string.exit)
                binding.userVerificationPrimaryButton.visibility = View.GONE
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            // All three outcome screens end with a full bar and an enabled Finish button.
            R.id.driverRegistrationCompleteFragment,
            R.id.verificationFailedFragment,
            R.id.driverNotEligibleFragment,
            -> {
                updateProgressBar(1.0f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                primaryFinishButtonSetUp()
            }

            else -> {
                // Unlisted destinations get a visible Next button but keep whatever enabled state
                // and progress width the previous screen left.
                binding.userVerificationSecondaryButton.visibility = View.GONE
                binding.userVerificationPrimaryButton.apply {
                    this.visibility = View.VISIBLE
                    this.text = getString(R.string.next)
                    this.icon = getDrawable(R.drawable.ic_arrow_right_for_button)
                }
            }
        }
    }

    /************************ METHODS THAT USE EVENTS ************************/

    private fun handleToastEvent(toastEvent: Event<TextToDisplay>) {
        // Handlers act only when contentIfNotHandled returns content. A literal message wins over
        // the resource id, and with neither, no toast is shown.
        toastEvent.contentIfNotHandled?.let { toast ->
            val toastMessage: String? = toast.message ?: toast.messageResourceId?.let { getString(it) }
            toastMessage?.let { Popups.showToastMessage(this, it, "SHORT") }
        }
    }

    private fun handleErrorTextToDisplay(errorTextEvent: Event<PopupToDisplay>) {
        errorTextEvent.contentIfNotHandled?.let { error ->
            var message = ""
            // Each part prefers its literal text and falls back to its string resource.
            val priMsg: String? = error.primaryMessage?.message
                ?: error.primaryMessage?.messageResourceId?.let { getString(it) }
            val secMsg: String? = error.secondaryMessage?.message
                ?: error.secondaryMessage?.messageResourceId?.let { getString(it) }
            val title: String? = error.title?.message
                ?: error.title?.messageResourceId?.let { getString(it) }
            // Example: the primary "Card declined" and secondary "Try another card" give "Card
            // declined\nTry another card". Without a primary message the text stays empty, so
            // showErrorPopup shows nothing even when a title or secondary message arrived.
            priMsg?.let {
                message = if (secMsg != null) {
                    "$message$it\n$secMsg"
                } else {
                    priMsg
                }
            }
            message.let { showErrorPopup(message = it, title = title) }
        }
    }

    private fun handleLiveVerificationResultEvent(resultEvent: Event<out LiveVerificationResult>) {
        resultEvent.contentIfNotHandled?.let { result ->
            navController?.popBackStack(R.id.liveVerificationAtSignupFragment, true)
            // Only a Fail with one of these two reasons produces a popup; any other result just
            // closes the screen.
            if (result is Fail) {
                if (result.reason == LiveVerificationFailureReason.CAMERA_PERMISSION_REQUIRED) {
                    showErrorPopup(
                        message = getString(R.string.failed_verification_permissions_required_message),
                        title = getString(
                            R.string.failed_verification_permissions_required_title,
                        ),
                    )
                } else if (result.reason == LiveVerificationFailureReason.FACE_DETECTION_FAILED) {
                    showErrorPopup(
                        message = getString(R.string.failed_verification_face_detection_failed_message),
                        title = null,
                    )
                }
            }
        }
    }

    private fun handleYotiSessionInfoEvent(yotiSessionInfoEvent: Event<YotiSessionInfo>) {
        // The SDK object is created before the event is checked, so even an already handled event
        // leaves an instance ready.
        if (yotiSdk == null) {
            this.yotiSdk = YotiSdk(this)
        }
        yotiSessionInfoEvent.contentIfNotHandled?.let { sessionInfo ->
            if (sessionInfo.sessionId != null && sessionInfo.sessionToken != null) {
                var sessionStarted = false
                yotiSdk?.let {
                    it.setSessionId(sessionInfo.sessionId)
                    it.setClientSessionToken(sessionInfo.sessionToken)
                    // start reports whether the session launched; its response is picked up later
                    // in onActivityResult.
                    sessionStarted = it.start(this)
                }

                if (!sessionStarted) {
                    navController?.navigate(R.id.manualIdentificationFragment)
                }
            } else {
                navController?.navigate(R.id.manualIdentificationFragment)
            }
        }
    }

    private fun handleLoading(loading: Loading) {
        // Statuses other than SHOW and HIDE are ignored.
        when (loading.status) {
            Loading.LoadingStatus.SHOW -> {
                val message: String? = loading.loadingMessage?.message
                    ?: loading.loadingMessage?.messageResourceId?.let { getString(it) }
                showLoading(message)
            }

            Loading.LoadingStatus.HIDE -> hideLoading()
            else -> {}
        }
    }

    /************************ DISPLAY METHODS ************************/

    private fun showErrorPopup(
        message: String,
        title: String? = null,
    ) {
        // Blank messages are dropped, so no empty dialog appears.
        if (message.isNotBlank()) {
            this.buildAlertDialog(
                title = title,
                message = message,
                positiveText = getString(R.string.btn_ok),
                positiveOnClick = { dialog, _ -> dialog.dismiss() },
            ).show()
        }
    }

    override fun showCustomerServicePopup() {
        // Opens the Intercom messenger on its home space; no state of this activity changes.
        Intercom.client().present(IntercomSpace.Home)
    }

    private fun showLoading(message: String?) {
        binding.userVerificationLoading.showHiyaLoading(message)
    }

    override fun hideLoading() {
        binding.userVerificationLoading.hideHiyaLoading()
    }

    /************************ OTHER ************************/

    override fun exitVerificationProcess() {
        // This is a Bundle of extras, not an Intent, holding an "exit_verification" key with a
        // null value. NavigationUtils receives it together with the enter and exit animations.
        val intent = Bundle()
        intent.putString("exit_verification", null)
        NavigationUtils.navigateAndClearBackstack(
            this,
            DriverSideActivity::class.java,
            R.anim.enter,
            R.anim.exit,
            intent,
        )
        // finish removes this activity as well, whatever NavigationUtils does with the back stack.
        finish()
    }

    /************************ ACTIVITY CALLBACK METHODS ************************/

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9001 is the request code the Yoti session is started with
        if (9001 == requestCode) {
            // Polling is requested for any result code, including a cancelled one, so the view
            // model alone decides the outcome.
            viewModel.pollForYotiSessionResponse()
        }
    }
}
