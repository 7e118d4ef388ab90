/*
 * Shows a waiting screen while the driver's verification is polled, then routes on the result.
 * Once the view exists, it observes two view-model events, starts an animation and a 90-second
 * timer, and asks the view model to poll. A verification result moves to a success or not-eligible
 * screen, and a secondary-button event exits the flow through the host activity. When the timer
 * ends, the host's secondary button appears along with a help message holding a clickable
 * help-team link. Back presses open an exit confirmation, and the timer is cancelled when the view
 * is destroyed.
 */
package uk.co.obrinor.ui.driverVerification

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVerificationPendingBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.Verification
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.buildAlertDialog

class VerificationPendingFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentVerificationPendingBinding
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    /**
     * Assigned only in showHelpAtEndOfTimer, which onViewCreated calls, so onDestroyView relies on
     * onViewCreated having run first.
     */
    private lateinit var timer: CountDownTimer

    private fun gotoDriverNotEligibleScreen() {
        this.navigateSafe(R.id.undocumentedUkDriverFragment)
    }

    private fun handleSecondaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let { onSkipButtonPressed() }
    }

    /**
     * Branches are checked top to bottom and the first match wins, so a verified user goes to
     * success even if a later check would fail; every other listed case leads to the not-eligible
     * screen, and a user matching none stays on this screen.
     */
    private fun handleUserVerificationEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.let { hiyaUser ->
            when {
                hiyaUser.isUserVerified() -> {
                    navigateSafe(
                        R.id.action_verificationPendingFragment_to_verificationSuccessFragment
                    )
                }
                hiyaUser.hasCcjs() -> {
                    gotoDriverNotEligibleScreen()
                }
                hiyaUser.isUserNotOnElectoralRoll() -> {
                    gotoDriverNotEligibleScreen()
                }
                // Any non-null DVLA check code counts as ineligible, whatever its value.
                hiyaUser.licenceDetails?.dvlaCheckCode != null -> {
                    gotoDriverNotEligibleScreen()
                }
                hiyaUser.verification?.licenceCheck == Verification.LicenceCheck.FAIL -> {
                    gotoDriverNotEligibleScreen()
                }
                // Comparing with true treats a null flag as false, here and below.
                hiyaUser.isBanned == true -> {
                    gotoDriverNotEligibleScreen()
                }
                hiyaUser.verification?.isIdVerificationUnsuccessful() == true -> {
                    gotoDriverNotEligibleScreen()
                }
                hiyaUser.verification?.faceRecResult == Verification.FaceRecResult.FAIL -> {
                    gotoDriverNotEligibleScreen()
                }
                hiyaUser.verification?.faceRecResult == Verification.FaceRecResult.ALERT -> {
                    gotoDriverNotEligibleScreen()
                }
            }
        }
    }

    /**
     * The safe cast means nothing happens if the host does not implement
     * DriverVerificationActivityContract.
     */
    private fun onSkipButtonPressed() {
        val activity = (activity as? DriverVerificationActivityContract)
        activity?.exitVerificationProcess()
    }

    /**
     * Unlike onSkipButtonPressed, the click uses a hard cast and requires the host to implement
     * the contract.
     */
    inner class HelpTeamClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            (activity as DriverVerificationActivityContract).showCustomerServicePopup()
        }
    }

    private fun setMessageWithHelpTeamLink(): TextView {
        binding.pendingVerificationHelp.visibility = View.VISIBLE
        val styledText = Html.fromHtml(getString(2132020520))

        // The link covers fixed character offsets 69 to 78 of the rendered text, so the resource
        // wording must keep the clickable phrase at exactly those positions.
        val renderedHelpTeamString = SpannableString(styledText)
        // Makes the "help team" part of the message clickable
        renderedHelpTeamString.setSpan(HelpTeamClickableSpan(), 69, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.pendingVerificationHelp.text = renderedHelpTeamString
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.pendingVerificationHelp.movementMethod = LinkMovementMethod.getInstance()
        return binding.pendingVerificationHelp
    }

    /**
     * Yes dismisses and exits through the contract, doing nothing more if the host lacks it;
     * Cancel only dismisses, leaving the user here.
     */
    private fun showExitVerificationPopup() {
        context?.buildAlertDialog(
            title = getString(R.string.poll_for_verification_exit_popup_title),
            message = getString(R.string.poll_for_verification_exit_popup_message),
            positiveText = getString(R.string.title_yes),
            positiveListener = { dialog, _ ->
                dialog.dismiss()
                (activity as? DriverVerificationActivityContract)?.exitVerificationProcess()
            },
            negativeText = getString(R.string.cancel),
            negativeListener = { dialog, _ ->
                dialog.dismiss()
            }
        )?.show()
    }

    private fun showHelpAtEndOfTimer(): CountDownTimer = with(binding) {
        // Runs once for 90,000 ms with 1,000 ms ticks; ticks do nothing, so only onFinish has an
        // effect.
        timer = object : CountDownTimer(90_000, 1000) {

            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                (activity as DriverVerificationActivity).changeSecondaryButtonToVisible()
                setMessageWithHelpTeamLink()
            }
        }
        timer.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToStartFragment() }
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }

        // Registered with this fragment as lifecycle owner, so while it is active a back press
        // shows the exit dialog instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showExitVerificationPopup()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVerificationPendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so onFinish does not run against a destroyed view.
        timer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner so they detach with the view, and they are attached
        // before polling starts.
        viewModel.userVerificationEventLiveData.observe(viewLifecycleOwner) { handleUserVerificationEvent(it) }
        viewModel.secondaryButtonEventLiveData.observe(viewLifecycleOwner) { handleSecondaryButtonEvent(it) }
        binding.pendingVerificationAnimation.playAnimation()
        showHelpAtEndOfTimer()
        viewModel.pollForUserVerification()
    }
}
