/*
 * Hosts the driver verification journey. A navigation host swaps the step screens, while this
 * activity owns the chrome around them: the toolbar back arrow, a primary and a secondary button,
 * a progress bar scaled to screen width, and a loading overlay. Button taps go to the view model.
 * The view model answers through LiveData that the activity observes to show error popups, toasts
 * and loading, to start the Yoti SDK and to react to the live selfie result. Each destination
 * change re-runs a per-destination setup of buttons and progress, and step screens adjust the same
 * chrome through the contract methods in between.
 */
package uk.co.obrinor.ui.driverVerification

import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.renbelia.mobile.android.yotisdkcore.YotiSdk
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlin.math.roundToInt
import uk.co.obrinor.NavUserVerificationDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityUserVerificationBinding
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups

/**
 * Implements DriverVerificationActivityContract so screens inside the nav host can change the
 * shared chrome; those changes last only until the next destination change re-applies its own
 * setup.
 */
class DriverVerificationActivity : GeneralBaseActivity(), DriverVerificationActivityContract {

    private lateinit var binding: ActivityUserVerificationBinding
    /**
     * Set once in onCreate; while it is null, updateProgressBar only toggles the bar's visibility.
     */
    private var screenWidth: Int? = null

    /**
     * Scoped by viewModels(), so it outlives configuration changes while the activity and its
     * observers are recreated.
     */
    private val viewModel: DriverVerificationViewModel by viewModels()

    /**
     * Created on the first Yoti session event and reused for later sessions in this activity
     * instance.
     */
    private var yotiSdk: YotiSdk? = null

    /**
     * Stays null if setUpNavigation finds no NavHostFragment; every navigation call here uses ?.
     * and then does nothing.
     */
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this runs ahead of inflating
        // and setting the layout.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Fade()
        binding = ActivityUserVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Width of the current screen, used to size the progress bar
        screenWidth = resources.displayMetrics.widthPixels
        setToolbarBackButton()
        setUpNavigation()
        // Runs on every creation, including recreation after rotation, because nothing here guards
        // the call.
        viewModel.fetchVerificationPaymentAmount()

        // Set buttons listeners
        binding.userVerificationPrimaryButton.setOnClickListener {
            // Taps are forwarded without checking the current destination, so this activity holds
            // no per-step click logic.
            viewModel.onPrimaryButtonClick()
        }
        binding.userVerificationSecondaryButton.setOnClickListener {
            viewModel.onSecondaryButtonClick()
        }

        // Observe the view model's state
        viewModel.errorMessageLiveData.observe(this) { handleErrorTextToDisplay(it) }
        // Loading is observed as a plain value, not an Event, so a redelivered value re-applies
        // the overlay state after recreation.
        viewModel.loadingLiveData.observe(this) { handleLoading(it) }
        viewModel.loadingOnPrimaryButtonLiveData.observe(this) { handleLoadingOnPrimaryButtonEvent(it) }
        viewModel.toastMessageLiveData.observe(this) { handleToastEvent(it) }
        viewModel.yotiSessionEventLiveData.observe(this) { handleYotiSessionInfoEvent(it) }
        viewModel.liveSelfieVerificationResultLiveData.observe(this) { handleLiveVerificationResultEvent(it) }
    }

    /**
     * Shows nothing if getStringFromTextToDisplay resolves the text to null.
     */
    private fun handleErrorTextToDisplay(event: Event<TextToDisplay>) {
        event.getContentIfNotHandled()?.let { textToDisplay ->
            TextToDisplay.getStringFromTextToDisplay(textToDisplay, resources)?.let {
                showErrorPopup(it)
            }
        }
    }

    private fun handleToastEvent(event: Event<TextToDisplay>) {
        event.getContentIfNotHandled()?.let {
            TextToDisplay.getStringFromTextToDisplay(it, resources)?.let { text ->
                Popups.showToastMessage(this, text, "SHORT")
            }
        }
    }

    private fun handleLoading(loading: Loading) {
        when (loading.status) {
            // The message may resolve to null, and it is passed to showHiyaLoading as is.
            Loading.LoadingStatus.SHOW -> showLoading(
                TextToDisplay.getStringFromTextToDisplay(
                    loading.loadingMessage,
                    resources
                )
            )
            Loading.LoadingStatus.HIDE -> hideLoading()
        }
    }

    /**
     * Toggles the spinner inside the primary button, separate from the full-screen overlay driven
     * by handleLoading.
     */
    private fun handleLoadingOnPrimaryButtonEvent(event: Event<Loading>) {
        event.getContentIfNotHandled()?.let {
            when (it.status) {
                Loading.LoadingStatus.SHOW -> showPrimaryButtonLoading()
                Loading.LoadingStatus.HIDE -> hidePrimaryButtonLoading()
            }
        }
    }

    private fun handleYotiSessionInfoEvent(event: Event<YotiSessionInfo>) {
        // The SDK is created before the event is checked, so even an already handled event leaves
        // an instance in place.
        if (yotiSdk == null) {
            yotiSdk = YotiSdk(this)
        }

        event.getContentIfNotHandled()?.let yotiSdk@{ yotiSessionInfo ->
            if (yotiSessionInfo.sessionId == null || yotiSessionInfo.sessionToken == null) {
                // Without a session id and token the Yoti SDK can't be started
                navController?.navigate(R.id.driverVerificationLoadingSelfie)
                // Leaves only the labelled lambda, skipping the SDK start.
                return@yotiSdk
            }

            // The flow reports back through onActivityResult, which checks YOTI_SDK_REQUEST_CODE.
            // The ?: false counts a missing SDK as not started.
            val yotiSdkStarted = yotiSdk?.let {
                it.apply {
                    sessionId = yotiSessionInfo.sessionId
                    clientSessionToken = yotiSessionInfo.sessionToken
                }
                it.start(this)
            } ?: false

            // A failed start takes the same fallback destination as missing session credentials.
            if (!yotiSdkStarted) {
                navController?.navigate(R.id.driverVerificationLoadingSelfie)
            }
        }
    }

    private fun handleLiveVerificationResultEvent(event: Event<LiveVerificationResult>) {
        event.getContentIfNotHandled()?.let {
            // Removes the loading screen and everything above it (inclusive = true) whatever the
            // result, so any error popup opens over the screen beneath it. If that destination is
            // not on the back stack, the pop does nothing.
            navController?.popBackStack(R.id.liveSelfieLoadingFragment, true)
            if (it is Fail) {
                // Only the two listed failure reasons produce a popup; other reasons and non-Fail
                // results just leave the loading screen.
                when (it.reason) {
                    LiveVerificationFailureReason.CAMERA_PERMISSION_REQUIRED -> showErrorPopup(
                        getString(R.string.common_error),
                        getString(R.string.verification_error_camera_permission_msg)
                    )

                    LiveVerificationFailureReason.FACE_DETECTION_FAILED -> showErrorPopup(
                        getString(R.string.common_error),
                        getString(R.string.verification_error_details_required_msg)
                    )

                    else -> Unit // Do nothing
                }
            }
        }
    }

    private fun showLoading(loadingMessage: String?) {
        binding.userVerificationLoading.showHiyaLoading(loadingMessage)
    }

    fun showPrimaryButtonLoading() {
        binding.apply {
            ButtonUtil.showLoadingOnPurpleButton(
                userVerificationPrimaryButton,
                userVerificationPrimaryButtonLoading
            )
        }
    }

    override fun hideLoading() {
        binding.userVerificationLoading.hideHiyaLoading()
    }

    fun hidePrimaryButtonLoading() {
        binding.apply {
            ButtonUtil.hideLoadingOnPurpleButton(
                userVerificationPrimaryButton,
                userVerificationPrimaryButtonLoading
            )
        }
    }

    /**
     * Navigates to the popup inside the verification graph and sends a null guidance as an empty
     * string. Nothing happens if navController is null.
     */
    private fun showErrorPopup(error: String, guidance: String? = null) {
        navController?.navigate(
            NavUserVerificationDirections.goToDriverVerificationErrorMessagePopup(
                error,
                guidance.orEmpty()
            )
        )
    }

    override fun showCustomerServicePopup() {
        //this pops up the intercom
        Intercom.client().present(IntercomSpace.Home)
    }

    /**
     * A null progress hides the bar with INVISIBLE, so it keeps its layout space. Otherwise the
     * bar is shown and its width is set to that fraction of screenWidth. Example: screenWidth 1080
     * and progress .53 give 572.4, rounded to 572 pixels.
     */
    override fun updateProgressBar(progress: Float?) {
        if (progress == null) { binding.userVerificationProgress.visibility = View.INVISIBLE }
        else {
            binding.userVerificationProgress.visibility = View.VISIBLE
            var width: Int?

            screenWidth?.let {
                width = (it * progress).roundToInt()
                // Widths outside 1..screenWidth are skipped, and the bar keeps its previous width.
                // Progress 0 rounds to 0 and is skipped, 1f gives the full 1080, and anything
                // above 1 is skipped.
                if (width in 1..it) {
                    // Reassigning layoutParams, rather than only mutating them, makes the view
                    // request a new layout so the new width is drawn.
                    binding.userVerificationProgress.layoutParams =
                        binding.userVerificationProgress.layoutParams?.also { layoutParams ->
                            layoutParams.width = width!!
                        }
                }
            }
        }
    }

    /**
     * Hands control to DriverSideActivity through NavigationUtils and then finishes this activity,
     * so it does not stay behind that screen.
     */
    override fun exitVerificationProcess() {
        val bundle = Bundle()
        // The key is stored with a null value, so only its presence in the bundle can carry
        // information.
        bundle.putString("exit_verification", null)
        NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
            this,
            DriverSideActivity::class.java,
            bundle
        )

        finish()
    }

    /**
     * private fun to update the interface elements that should be displayed based on where the user is is the journey
     * @param navDestinationId the id of the destination that is being shown
     */
    private fun updateScreenForFragment(navDestinationId: kotlin.Int?) {
        // Each branch sets the chrome for one destination: progress, the primary button and, in
        // most branches, a hidden secondary button. Progress runs from .06 on the first steps to
        // 1f on final screens, and null hides the bar. Branches that skip updateProgressBar or the
        // button setup keep whatever the previous destination or screen left.
        when (navDestinationId) {

            R.id.liveSelfieLoadingFragment -> {
                // The primary button is hidden outright here rather than disabled.
                binding.userVerificationPrimaryButton.visibility = View.GONE
                updateProgressBar(.77f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.selfieForVerificationFragment -> {
                // Next starts disabled on arrival, and the screen can enable it through
                // changePrimaryButtonEnabledStatus.
                updateProgressBar(.71f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            // The steps of nav_user_verification. Where a step's screen sets Next's enabled state each
            // time its view is made, null leaves it to the screen: a popup of this graph (an error, a
            // picker) closing over the step comes back here and would otherwise turn Next off.
            R.id.verificationFeeStartFragment -> {
                // The fee start screen shows no progress bar, and Next starts enabled.
                updateProgressBar(null)
                primaryNextButtonSetUp(true)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverCheckConsentSignUpFragment -> {
                updateProgressBar(.06f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.residencyFragment -> {
                updateProgressBar(.12f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.creditHistoryCheckFragment -> {
                updateProgressBar(.18f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.employmentCheckFragment -> {
                updateProgressBar(.24f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            // The picker always holds a country; the screen enables Next only when it changes.
            R.id.licenceIssuingCountryFragment -> {
                updateProgressBar(.30f)
                primaryNextButtonSetUp(true)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.drivingExperienceCheckFragment -> {
                updateProgressBar(.36f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.drivingRecordCheckFragment -> {
                updateProgressBar(.42f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverEligibleFragment -> {
                updateProgressBar(.48f)
                // Next starts enabled and is relabelled with the choose-payment-method text
                // instead of the default.
                primaryNextButtonSetUp(true, R.string.checkout_payment_choose_payment_method)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            // These screens set the primary button's text and state themselves; it shows again when
            // the declaration closes over a failed payment.
            R.id.verificationPaymentFragment, R.id.paymentCardForVerificationFragment -> {
                updateProgressBar(.53f)
                binding.userVerificationPrimaryButton.visibility = View.VISIBLE
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.manualIdentificationFragment -> {
                updateProgressBar(.65f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.EuRegoQuestionsFragment -> {
                // No progress update here, so the bar keeps the width set by the previous
                // destination.
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.licenceSelfieFragment -> {
                updateProgressBar(.77f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.licenceDetailsFragment -> {
                updateProgressBar(.83f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.currentAddressFragment -> {
                updateProgressBar(.89f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.registeredAddressFragment -> {
                updateProgressBar(.95f)
                primaryNextButtonSetUp(null)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationPendingFragment -> {
                updateProgressBar(.95f)
                // The secondary button gets the exit text but stays hidden;
                // changeSecondaryButtonToVisible can later show it with that text.
                binding.userVerificationSecondaryButton.text = getString(R.string.exit)
                binding.userVerificationPrimaryButton.visibility = View.GONE
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.driverVerificationIntroductionFragment -> {
                updateProgressBar(null)
                primaryNextButtonSetUp(true)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.generalVerificationStartVerificationFragment -> {
                updateProgressBar(.06f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.generalVerificationStartLicenceCaptureFragment -> {
                updateProgressBar(.12f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.licenceVerificationSelectLicenceFragment -> {
                updateProgressBar(.18f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.generalVerificationCameraFragment -> {
                updateProgressBar(.24f)
                primaryNextButtonSetUp(true)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.generalVerificationConfirmPictureFragment -> {
                updateProgressBar(.30f)
                primaryNextButtonSetUp(true)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.generalVerificationLicenceFlipFragment -> {
                updateProgressBar(.36f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.generalVerificationLicenceVerificationSubmissionFragment -> {
                updateProgressBar(.42f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.chooseDrivingLicenceFragment -> {
                updateProgressBar(.48f)
                primaryNextButtonSetUp(true, R.string.driver_verification_licence_capture_camera_button_text)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationSelfieCaptureDescriptionFragment -> {
                // Neither this branch nor the next touches the primary button, so it keeps the
                // previous destination's text, icon, enabled state and visibility.
                updateProgressBar(.53f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationSelfieYotiSdk -> {
                updateProgressBar(.53f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationCaptureSelfieGuidelinesAndYotiChecksFragment,
            R.id.driverVerificationDeclarationFragment, R.id.yotiVerificationFragment -> {
                // Both buttons are hidden, so these screens have no bottom actions from this
                // activity.
                updateProgressBar(.53f)
                binding.userVerificationSecondaryButton.visibility = View.GONE
                binding.userVerificationPrimaryButton.visibility = View.GONE
            }
            R.id.driverVerificationLoadingSelfie -> {
                updateProgressBar(.65f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationPaymentFragment -> {
                updateProgressBar(.71f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationOnfidoAuthenticationFragment -> {
                updateProgressBar(.77f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationWaitingForValidationFragment -> {
                updateProgressBar(.83f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationPendingValidationFragment -> {
                updateProgressBar(.89f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.driverVerificationOnfidoFacialStepFragment -> {
                updateProgressBar(.95f)
                primaryNextButtonSetUp(false)
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }
            R.id.generalVerificationSuccessVerificationFragment -> {
                updateProgressBar(.95f)
                // As on the pending screen, the secondary button gets the support title while it
                // stays hidden until changeSecondaryButtonToVisible is called.
                binding.userVerificationSecondaryButton.text =
                    getString(R.string.get_support_popup_title)
                binding.userVerificationPrimaryButton.visibility = View.GONE
                binding.userVerificationSecondaryButton.visibility = View.GONE
                // In this class only setToolbarBackButton, run from onCreate, sets up the arrow,
                // so no branch here brings it back after this.
                hideBackButton()
            }

            R.id.driverVerificationSuccessVerified -> {
                updateProgressBar(1f)
                primaryFinishButtonSetUp()
                hideBackButton()
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.generalVerificationErrorFragment -> {
                updateProgressBar(1f)
                primaryFinishButtonSetUp()
                hideBackButton()
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            R.id.generalVerificationErrorVerificationFragment, R.id.driverVerificationCompleteFragment,
            R.id.verificationFailedFragment, R.id.driverNotEligibleFragment -> {
                // These final screens show Finish at full progress but, unlike the two branches
                // above, keep the toolbar back arrow.
                updateProgressBar(1f)
                primaryFinishButtonSetUp()
                binding.userVerificationSecondaryButton.visibility = View.GONE
            }

            else -> {}
            // do nothing
        }
    }

    private fun setToolbarBackButton() {
        setSupportActionBar(binding.userVerificationToolbar)
        supportActionBar?.apply {
            // The title is blanked so the toolbar shows only the arrow.
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        binding.userVerificationToolbar.setNavigationOnClickListener {
            // The press goes through onBackPressedDispatcher, so registered back callbacks get it
            // before the activity's default back handling.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setUpNavigation() {
        // If the host fragment is missing, the safe cast yields null and setup stops, leaving
        // navController null.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.user_verification_nav_host_fragment) as NavHostFragment?
            ?: return

        navController = navHostFragment.navController

        // NavController calls a newly added listener at once with the current destination if there
        // is one, so the start screen's chrome is applied here as well.
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            updateScreenForFragment(destination.id)
        }
    }

    override fun changePrimaryButtonText(text: String) {
        // Contract methods like this let a screen override the chrome between destination changes;
        // the next updateScreenForFragment run can overwrite them.
        binding.userVerificationPrimaryButton.text = text
    }

    override fun changePrimaryButtonEnabledStatus(isEnabled: Boolean) {
        // This is the hook that screens use for destinations whose branch passes null as the
        // enabled state.
        binding.userVerificationPrimaryButton.setEnabled(isEnabled)
    }

    /**
     * makes the secondary button visible
     */
    override fun changeSecondaryButtonToVisible() {
        binding.userVerificationSecondaryButton.visibility = View.VISIBLE
    }

    /**
     * private fun to set up the the primary button
     * if there is a change in spec/style it may be easier to alter the setup in this method
     * @param enable should be passed through as a boolean for whether the button should be enabled or not - if null it will not effect the button
     * @param buttonTextResId the text ID for the resource string of the button's text
     */
    private fun primaryNextButtonSetUp(
        enable: Boolean?,
        buttonTextResId: kotlin.Int? = R.string.general_next_button_text,
    ): MaterialButton {
        val button = binding.userVerificationPrimaryButton
        button.visibility = View.VISIBLE
        // A null buttonTextResId clears the text instead of keeping the old one.
        button.text = buttonTextResId?.let { getString(it) }
        // A null enable leaves the current enabled state untouched.
        enable?.let { button.setEnabled(it) }
        button.icon = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_forward)
        // Callers in this class ignore the returned button.
        return button
    }

    /**
     * private fun to set up the the primary button for the end of the verification journey where the
     * button shows the finish text and is enabled
     * if there is a change in spec/style it may be easier to alter the setup in this method
     */
    private fun primaryFinishButtonSetUp(): MaterialButton {
        val button = binding.userVerificationPrimaryButton
        button.visibility = View.VISIBLE
        button.text = getString(R.string.general_finish_button_text)
        // Finish is always enabled, unlike Next, whose state can be left to the screen.
        button.setEnabled(true)
        button.icon = AppCompatResources.getDrawable(this, R.drawable.ic_finish)
        return button
    }

    /**
     * private fun to hide the back press button on the activity's toolbar
     */
    private fun hideBackButton() {
        // Clearing the icon removes the arrow that the toolbar's navigation click listener is
        // attached to.
        binding.userVerificationToolbar.navigationIcon = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are not read, so any return from the Yoti flow, successful or not,
        // triggers the poll.
        if (YotiSdk.YOTI_SDK_REQUEST_CODE == requestCode) {
            // ask the view model to poll for the outcome of the Yoti session
            viewModel.pollForYotiSessionResponse()
        }
    }
}
