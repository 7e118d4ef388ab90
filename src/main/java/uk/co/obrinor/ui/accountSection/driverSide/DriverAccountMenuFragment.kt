/*
 * Builds the driver-side account menu, showing the driver's name, credits, profile photo,
 * verification status, a warning banner and menu entries for verification, settings, referrals,
 * switching to the owner side and logging out. All screen content comes from a
 * DriverAccountScreenState held by a view model shared with the host activity.
 * updateDriverAccountScreenState spreads each state field over a dedicated setter. In
 * onViewCreated, the state is drawn once from the view model's cached copy and again whenever the
 * LiveData emits an unhandled event. Warning banners can carry a tappable span that opens a help
 * or payment page in a WebViewFragment dialog.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDriverAccountMenuBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivity
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideActivity
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.extractYear
import uk.co.obrinor.utilities.reportException

class DriverAccountMenuFragment : GeneralBaseFragment() {

    /**
     * Scoped to the activity through activityViewModels, so the cached accountScreenState and user
     * survive this fragment being recreated within the same activity.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; any setter that touches it before then would throw because it is
     * lateinit.
     */
    private lateinit var binding: FragmentDriverAccountMenuBinding

    /**
     * Gives the verify-account row its default target; updateVerifyAccountMenuButtonState may
     * later swap that listener depending on state.
     */
    private fun setListeners() {
        binding.apply {
            driverAccountMenuVerifyAccount.setOnClickListener { onVerifyAccountClick() }
            driverAccountMenuSettings.setOnClickListener { onSettingsClick() }
            driverAccountMenuSwitchToOwner.setOnClickListener { onSwitchToOwnerClick() }
            driverAccountMenuReferrals.setOnClickListener { onReferralsClick() }
            driverAccountMenuLogOut.setOnClickListener { onLogOutClick() }
        }
    }

    private fun onReferralsClick() {
        navigateSafe(R.id.action_accountFragment_to_referralsFragment)
    }

    private fun onSettingsClick() {
        navigateSafe(R.id.action_accountFragment_to_accountSettingsFragment)
    }

    /**
     * Nothing is shown when the fragment has no context; logout runs only from the positive
     * button, and both buttons dismiss the dialog themselves.
     */
    private fun onLogOutClick() {
        val logOutDialog = context?.buildAlertDialog(
            title = getString(R.string.logging_out_dialog_title),
            message = getString(R.string.logging_out_dialog_message),
            positiveText = getString(R.string.logging_out_dialog_ok_btn),
            positiveListener = { dialog, _ ->
                viewModel.logUserOut()
                dialog.dismiss()
            },
            negativeText = getString(R.string.dialog_cancel_btn_text),
            negativeListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
        logOutDialog?.show()
    }

    private fun onVerifyAccountClick() {
        navigateSafe(R.id.action_accountFragment_to_driverAccountVerificationFragment)
    }

    /**
     * Only reachable through the listener installed for the VERIFICATION_FEE button state; it
     * opens the verification activity rather than a navigation destination.
     */
    private fun onPayVerificationFeeClick() {
        activity?.let {
            NavigationUtils.navigateWithScreenTransitionAnimations(
                it,
                DriverVerificationActivity::class.java,
            )
        }
    }

    /**
     * The view model is told to switch sides before the owner activity starts with the back stack
     * cleared, so the driver screens cannot be returned to with Back.
     */
    private fun onSwitchToOwnerClick() {
        viewModel.switchToOwnerSide()
        activity?.let {
            NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                it,
                OwnerSideActivity::class.java,
            )
        }
    }

    /**
     * Shows the installed package's versionName through a format string; if the package name or
     * versionName is null the label keeps its layout text, and a missing package is only reported.
     */
    private fun setAppVersionNumber() {
        try {
            val pkgName = activity?.packageName
            if (pkgName != null) {
                val pkgManager = activity?.packageManager
                val pkgInfo = pkgManager?.getPackageInfo(pkgName, 0)
                var version = pkgInfo?.versionName
                if (version != null) {
                    version = getString(R.string.driver_account_menu_version, version)
                    binding.driverAccountMenuAppVersion.text = version
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.reportException()
        }
    }


    /**
     * Chooses icon and caption per status: PENDING and UNVERIFIED share the orange exclamation
     * icon, SUSPENDED and INELIGIBLE share the red cancel icon, and only VERIFIED shows a
     * member-since line.
     */
    private fun updateVerificationStatusSymbol(verificationStatus: DriverAccountScreenState.VerificationStatusSymbol) {
        when (verificationStatus) {
            DriverAccountScreenState.VerificationStatusSymbol.VERIFIED -> {
                binding.driverAccountMenuStatusIcon.setImageResource(R.drawable.mvm_tick_24px_green)
                // The join year comes from the view model's user rather than from the state, so a
                // missing user or join date falls back to the warning caption instead of a year.
                val startYear = viewModel.user?.joinDate?.extractYear()
                val memberSinceString = if (startYear == null) {
                    getString(R.string.driver_details_member_since_warning_message)
                } else {
                    getString(R.string.driver_details_member_since, startYear)
                }
                binding.driverAccountMenuDriverStatus.text = memberSinceString
            }
            DriverAccountScreenState.VerificationStatusSymbol.PENDING -> {
                binding.driverAccountMenuStatusIcon.setImageResource(R.drawable.mvm_exclamation_mark_24px_orange)
                binding.driverAccountMenuDriverStatus.text = getString(R.string.verification_status_pending)
            }
            DriverAccountScreenState.VerificationStatusSymbol.UNVERIFIED -> {
                binding.driverAccountMenuStatusIcon.setImageResource(R.drawable.mvm_exclamation_mark_24px_orange)
                binding.driverAccountMenuDriverStatus.text = getString(R.string.verification_status_unverified)
            }
            DriverAccountScreenState.VerificationStatusSymbol.SUSPENDED -> {
                binding.driverAccountMenuStatusIcon.setImageResource(R.drawable.mvm_cancel_24px_red_icon)
                binding.driverAccountMenuDriverStatus.text = getString(R.string.driver_eligibility_status_suspended)
            }
            DriverAccountScreenState.VerificationStatusSymbol.INELIGIBLE -> {
                binding.driverAccountMenuStatusIcon.setImageResource(R.drawable.mvm_cancel_24px_red_icon)
                binding.driverAccountMenuDriverStatus.text = getString(R.string.driver_eligibility_status_ineligible)
            }
        }
    }

    /**
     * Each warning type writes the same TextView; the two ineligible variants and the
     * outstanding-payment variant add a clickable span, while a null or unrecognised warning hides
     * the banner.
     */
    private fun updateWarningMessage(
        warningMessage: DriverAccountScreenState.WarningMessage?,
    ): Any = when (warningMessage) {
        is DriverAccountScreenState.IneligibleWarningMessage ->
            setUserIneligibleWarningMessage(getString(warningMessage.ineligibleWarningMessageResId))
        is DriverAccountScreenState.IneligibleWarningMessageWithVariable ->
            setUserIneligibleWarningMessage(
                getString(warningMessage.ineligibleWarningMessageResId, warningMessage.variable),
            )
        is DriverAccountScreenState.OutstandingPaymentWarningMessage -> {
            setWarningMessageForOutstandingPayment(getString(warningMessage.warningMessageResId))
        }
        is DriverAccountScreenState.GeneralWarningMessage -> {
            // A non-blank literal message wins over the resource id; if the message is blank and
            // no resource id is set, the banner is shown with null text.
            val message = warningMessage.textToDisplay.message
            val messageToDisplay =
                if (!message.isNullOrBlank()) {
                    warningMessage.textToDisplay.message
                } else {
                    warningMessage.textToDisplay
                        .messageResourceId
                        ?.let { getString(it) }
                }
            binding.driverAccountMenuWarning.text = messageToDisplay
            binding.driverAccountMenuWarning.visibility = View.VISIBLE
        }
        else -> {
            binding.driverAccountMenuWarning.visibility = View.GONE
        }
    }

    /**
     * Applied both from the cached state and from each new event, so every setter here must be
     * safe to run repeatedly on the same views.
     */
    private fun updateDriverAccountScreenState(state: DriverAccountScreenState) {
        binding.driverAccountMenuDriverName.text = state.fullName
        setAvailableCredits(state.availableCredits)
        setProfileImage(state.profileImageUrl)
        updateWarningMessage(state.warningMessage)
        updateVerificationStatusSymbol(state.verificationStatusSymbol)
        updateVerifyAccountMenuButtonState(state.verifyAccountMenuButtonState)
        updateSwitchToOwnerButtonVisibility(state.showSwitchToOwnerSideButton)
    }

    /**
     * Renders the message as HTML, then marks a fixed-offset slice as a link to the eligibility
     * criteria.
     */
    private fun setUserIneligibleWarningMessage(warningMessage: CharSequence): TextView {
        val contactSupportPosition = warningMessage.length
        // Use fromHtml() to render the HTML tags (e.g. <br> or <b>) properly
        val contactSupportWarningMessageTextSpanned = Html.fromHtml(warningMessage.toString())
        val contactSupportWarningMessageText =
            SpannableString(contactSupportWarningMessageTextSpanned)
        // For a raw message of 100 characters, the span covers offsets 63 to 92, which is 29
        // characters ending 8 before the end.
        val clickableSpan = EligibilityConditionsClickableSpan()
        // Offsets are counted from the end of the raw (pre-HTML) message
        contactSupportWarningMessageText.setSpan(
            clickableSpan,
            contactSupportPosition - 37,
            contactSupportPosition - 8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // Returns the TextView so the when branch in updateWarningMessage has a value.
        return binding.driverAccountMenuWarning.apply {
            visibility = View.VISIBLE
            text = contactSupportWarningMessageText
            movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        }
    }

    /**
     * Works like setUserIneligibleWarningMessage, but the link opens the outstanding-payment page
     * and covers a shorter slice.
     */
    private fun setWarningMessageForOutstandingPayment(warningMessage: CharSequence): TextView {
        val contactSupportPosition = warningMessage.length
        // Use fromHtml() to render the HTML tags (e.g. <br> or <b>) properly
        val outstandingPaymentWarningMessageTextSpanned = Html.fromHtml(warningMessage.toString())
        val outstandingPaymentWarningMessageText =
            SpannableString(outstandingPaymentWarningMessageTextSpanned)
        // For a raw message of 100 characters, the span covers offsets 72 to 92, which is 20
        // characters ending 8 before the end.
        val clickableSpan = OutstandingPaymentClickableSpan()
        // Offsets are counted from the end of the raw (pre-HTML) message
        outstandingPaymentWarningMessageText.setSpan(
            clickableSpan,
            contactSupportPosition - 28,
            contactSupportPosition - 8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return binding.driverAccountMenuWarning.apply {
            visibility = View.VISIBLE
            text = outstandingPaymentWarningMessageText
            movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        }
    }

    /**
     * Declared as an inner class so onClick can reach the fragment's activity; a detached fragment
     * ignores the tap.
     */
    inner class OutstandingPaymentClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.supportFragmentManager?.let {
                // The tag identifies this dialog in the activity's fragment manager.
                WebViewFragment.newInstance(OUTSTANDING_PAYMENT_URL).show(
                    it,
                    "WebView_OutstandingPayments",
                )
            }
        }
    }

    /**
     * Same pattern as OutstandingPaymentClickableSpan, but it opens the eligibility criteria page
     * under its own dialog tag.
     */
    inner class EligibilityConditionsClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.supportFragmentManager?.let {
                WebViewFragment.newInstance(ELIGIBILITY_CRITERIA_URL).show(
                    it,
                    "WebView_EligibilityCriteria",
                )
            }
        }
    }
    /**
     * A null or blank URL loads the bundled placeholder; both branches circle-crop into the same
     * ImageView, and the Glide target is returned only to give the expression a type.
     */
    private fun setProfileImage(profileImageUrl: String?): Target<*> =
        if (profileImageUrl.isNullOrBlank()) {
            Glide.with(this).load(R.drawable.profile_image_placeholder).circleCrop()
                .into(binding.driverAccountMenuProfileImage)
        } else {
            Glide.with(this).load(profileImageUrl).circleCrop()
                .into(binding.driverAccountMenuProfileImage)
        }

    /**
     * The credits row is shown only for a positive amount; for example, 12.5f is passed to the
     * format string, while null, 0 or a negative value hides the row.
     */
    private fun setAvailableCredits(availableCredits: Float?) {
        if (availableCredits != null && availableCredits > 0f) {
            binding.driverAccountAvailableCredits.visibility = View.VISIBLE
            val text = getString(R.string.driver_account_menu_available_credits, availableCredits)
            binding.driverAccountAvailableCredits.text = text
        } else {
            binding.driverAccountAvailableCredits.visibility = View.GONE
        }
    }
    /**
     * Both visible states show the red dot and replace the click listener set in setListeners;
     * GONE only hides the row and leaves its dot and listener as they were.
     */
    private fun updateVerifyAccountMenuButtonState(verifyAccountMenuButtonState: DriverAccountScreenState.VerifyAccountMenuButtonState) {
        when (verifyAccountMenuButtonState) {
            DriverAccountScreenState.VerifyAccountMenuButtonState.VERIFY_ACCOUNT_MENU -> {
                binding.driverAccountMenuVerifyAccount.updateRedDot(isVisible = true)
                binding.driverAccountMenuVerifyAccount.visibility = View.VISIBLE
                binding.driverAccountMenuVerifyAccount.setOnClickListener { onVerifyAccountClick() }
            }
            DriverAccountScreenState.VerifyAccountMenuButtonState.VERIFICATION_FEE -> {
                binding.driverAccountMenuVerifyAccount.updateRedDot(isVisible = true)
                binding.driverAccountMenuVerifyAccount.visibility = View.VISIBLE
                binding.driverAccountMenuVerifyAccount.setOnClickListener { onPayVerificationFeeClick() }
            }
            DriverAccountScreenState.VerifyAccountMenuButtonState.GONE -> {
                binding.driverAccountMenuVerifyAccount.visibility = View.GONE
            }
        }
    }

    private fun updateSwitchToOwnerButtonVisibility(showSwitchToOwnerSideButton: Boolean) {
        binding.driverAccountMenuSwitchToOwner.visibility = if (showSwitchToOwnerSideButton) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Only acts when getContentIfNotHandled returns content; a null result leaves the screen
     * unchanged.
     */
    private fun handleDriverAccountScreenStateEvent(driverAccountScreenStateEvent: Event<DriverAccountScreenState>) {
        driverAccountScreenStateEvent.getContentIfNotHandled()?.let { driverAccountScreenState ->
            updateDriverAccountScreenState(driverAccountScreenState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base view is discarded; this fragment's view is always the inflated binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDriverAccountMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up observers and listeners for the account menu on the driver side:
        viewModel.accountScreenStateLiveData.observe(viewLifecycleOwner) { driverAccountScreenState ->
            handleDriverAccountScreenStateEvent(driverAccountScreenState)
        }
        // Listeners are set before the cached state is applied, so a VERIFICATION_FEE listener
        // chosen by the state is not overwritten by the default verify-account listener.
        setAppVersionNumber()
        setListeners()
        // Paints any cached state at once so the menu is filled before the fresh user details
        // below arrive through the observer.
        viewModel.accountScreenState?.let { updateDriverAccountScreenState(it) }
        viewModel.getUserDetailsForAccountScreens()
    }
    /**
     * Page addresses opened by the two clickable spans inside a WebViewFragment.
     */
    companion object {
        private const val ELIGIBILITY_CRITERIA_URL = "https://help.carclub.example/en/articles/67268-member-criteria"
        private const val OUTSTANDING_PAYMENT_URL = "https://www.carclub.example/account/profile/stripe-portal"
    }
}
