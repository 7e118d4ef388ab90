/*
 * Shows a waiting screen while the shared registration view model polls for the user's
 * verification result, then navigates once a result arrives. onViewCreated first observes two
 * event streams from the activity-scoped view model. It then starts the animation and a countdown
 * timer, and only then starts polling. Each user result passes through an ordered set of checks
 * that lead either to the completion screen or to a not-eligible screen. When the timer ends, the
 * host activity's secondary button appears along with a help message that has a tappable span. The
 * skip event and the back button, through a confirmation dialog, both leave verification via the
 * host activity's contract.
 */
package uk.co.obrinor.ui.registerUser

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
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
import uk.co.obrinor.utilities.buildAlertDialog

class VerificationPendingFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentVerificationPendingBinding
    /**
     * activityViewModels shares this view model with the host activity, so its events and polling
     * state are not owned by this fragment.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()
    /**
     * Assigned only in showHelpAtEndOfTimer, which onViewCreated calls, so it is set before
     * onDestroyView reads it.
     */
    private lateinit var timer: CountDownTimer

    private fun gotoDriverNotEligibleScreen() {
        navigateSafe(
            R.id.action_driverVerificationPendingFragment_to_verificationFailedFragment
        )
    }

    private fun handleSecondaryButtonEvent(event: Event<Boolean>) {
        // The Boolean payload is ignored; only the presence of an unhandled event matters.
        event.contentIfNotHandled?.let {
            onSkipButtonPressed()
        }
    }

    private fun handleUserVerificationEvent(event: Event<HiyaUserModel>) {
        event.contentIfNotHandled?.let {
            // Branches are tried top to bottom and the first match wins. A user the view model
            // reports as verified goes to the completion screen even if later flags are set. If no
            // branch matches, nothing happens and the screen stays pending.
            when {
                viewModel.isUserVerified(it) -> {
                    navigateSafe(
                        R.id.action_driverVerificationPendingFragment_to_driverRegistrationCompleteFragment
                    )
                }
                viewModel.doesUserHaveCcjs(it) -> {
                    gotoDriverNotEligibleScreen()
                }
                viewModel.isUserNotOnElectoralRoll(it) -> {
                    gotoDriverNotEligibleScreen()
                }
                // Any non-null DVLA check code counts as not eligible, whatever its value.
                it.licenceDetails?.dvlaCheckCode != null -> {
                    gotoDriverNotEligibleScreen()
                }
                it.verification?.licenceCheck == Verification.LicenceCheck.FAIL -> {
                    gotoDriverNotEligibleScreen()
                }
                it.isBanned == true -> {
                    gotoDriverNotEligibleScreen()
                }
                // A failed ID verification, or a face-recognition result of FAIL or ALERT, is
                // enough on its own.
                it.verification?.isIdVerificationUnsuccessful == true ||
                        it.verification?.faceRecResult == Verification.FaceRecResult.FAIL ||
                        it.verification?.faceRecResult == Verification.FaceRecResult.ALERT -> {
                    gotoDriverNotEligibleScreen()
                }
            }
        }
    }

    private fun onSkipButtonPressed() {
        (activity as? UserVerificationActivityContract)?.exitVerificationProcess()
    }

    private fun setMessageWithHelpTeamLink(): TextView {
        binding.pendingVerificationHelp.visibility = View.VISIBLE
        val message: Spanned =
            Html.fromHtml(getString(R.string.verification_fee_pending_help))
        val span: SpannableString = SpannableString(message)
        // The span covers a fixed character range of the text left after HTML parsing, so changing
        // the string resource's wording moves what becomes tappable.
        span.setSpan(HelpTeamClickableSpan(), 69, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.pendingVerificationHelp.apply {
            setText(span)
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            return this
        }
    }

    /**
     * Confirming dismisses the dialog and leaves verification; the negative button only dismisses
     * it. With context? nothing is shown while the fragment is detached.
     */
    private fun showExitVerificationPopup() {
        context?.buildAlertDialog(
            getString(R.string.verification_fee_exit_question_title),
            getString(R.string.verification_fee_exit_question_message),
            getString(R.string.btn_ok),
            { dialog: DialogInterface, _ ->
                dialog.dismiss()
                (activity as? UserVerificationActivityContract)?.exitVerificationProcess()
            },
            getString(R.string.btn_no_lc),
            { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
        )?.show()
    }

    // Shows the help link and the secondary button once 90 seconds have passed
    private fun showHelpAtEndOfTimer(): CountDownTimer {
        // onTick is empty, so the one-second interval has no effect; only onFinish does work.
        timer = object : CountDownTimer(90000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                (activity as UserVerificationActivity).changeSecondaryButtonToVisible()

                setMessageWithHelpTeamLink()
            }
        }
        return timer.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and registered enabled, so back shows the exit popup.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            showExitVerificationPopup()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentVerificationPendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onFinish from running once this view is gone.
        timer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.userVerificationEventLiveData.observe(viewLifecycleOwner) {
            handleUserVerificationEvent(it)
        }

        viewModel.secondaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handleSecondaryButtonEvent(it)
        }

        binding.pendingVerificationAnimation.playAnimation()

        // The timer is created fresh on every view creation, so the help countdown restarts
        // whenever the view is recreated.
        showHelpAtEndOfTimer()

        viewModel.pollForUserVerification()
    }

    inner class HelpTeamClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            (activity as UserVerificationActivityContract).showCustomerServicePopup()
        }
    }
}
