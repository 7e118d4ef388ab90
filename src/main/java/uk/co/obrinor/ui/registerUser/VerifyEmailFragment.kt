/*
 * Holds the user on a check-your-email screen until the shared UserRegistrationViewModel reports
 * the address verified, then either finishes the activity or navigates to the user type choice.
 * Polling runs only between onResume and onPause. The host's primary and secondary buttons arrive
 * as view-model events that open an email app or resend the email. When the user came from the
 * complete-profile screen, both back press and verification finish the activity with RESULT_OK
 * instead of continuing the registration flow.
 */
package uk.co.obrinor.ui.registerUser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVerifyEmailBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.finishWithResult
import uk.co.obrinor.utilities.reportException

/**
 * Registration screen for allowing the user to verify there email after signing up.
 */
class VerifyEmailFragment : GeneralBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    private lateinit var binding: FragmentVerifyEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (viewModel.getFromCompleteProfileScreen()) {
            // Registered with this fragment as lifecycle owner, so the back override is active
            // only while the fragment is at least started.
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                activity?.finishWithResult(Activity.RESULT_OK)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentVerifyEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        // Cancelled before super.onPause so no check runs while the screen is hidden; onResume
        // starts a fresh poll, so each pause is paired with a restart.
        viewModel.cancelPolling()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.pollForEmailVerification()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("verify_email_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.getFromCompleteProfileScreen()) {
            (activity as? UserRegoActivityContract)?.updateProgressBar(null)
        }

        setScreenMessage()

        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, ::handleEmailVerifiedEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
        viewModel.secondaryButtonEventLiveData.observe(
            viewLifecycleOwner,
            ::handleSecondaryButtonEvent
        )
    }

    private fun handleEmailVerifiedEvent(event: Event<Boolean>) {
        val handledEvent = event.contentIfNotHandled

        // Acts only while resumed and only when contentIfNotHandled yields content.
        if (handledEvent != null && isResumed) {
            if (viewModel.getFromCompleteProfileScreen()) {
                activity?.finishWithResult(Activity.RESULT_OK)
            } else {
                // navigateSafe can throw IllegalArgumentException, for example when the action is
                // not valid from the current destination; it is reported instead of crashing.
                try {
                    navigateSafe(R.id.action_verifyEmailFragment_to_userTypeChoiceFragment)
                } catch (e: IllegalArgumentException) {
                    reportException(e)
                }
            }
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        val handledEvent = event.contentIfNotHandled

        if (handledEvent != null) {
            onOpenInboxClick()
        }
    }

    private fun handleSecondaryButtonEvent(event: Event<Boolean>) {
        val handledEvent = event.contentIfNotHandled

        if (handledEvent != null) {
            onResendEmailClick()
        }
    }

    private fun onOpenInboxClick() {
        context?.let { ctx ->
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(Intent.createChooser(intent, "Email"))
            } catch (e: ActivityNotFoundException) {
                ctx.buildAlertDialog(
                    title = getString(R.string.alert_app_not_found_title),
                    message = getString(R.string.alert_app_not_found_message),
                    positiveText = getString(R.string.alert_app_not_found_ok_button),
                    positiveListener = { dialog, _ -> dialog.dismiss() }
                ).show()
            }
        }
    }

    private fun onResendEmailClick() {
        viewModel.resendEmail()
    }

    private fun setScreenMessage() {
        // Falls back to a generic phrase when there is no user or no email. The result is
        // formatted into the message resource, then parsed as HTML so markup in that string
        // renders.
        val emailAddress = viewModel.getUser()?.email ?: getString(R.string.generic_your_email_address)
        val message = getString(R.string.verify_email_message, emailAddress)
        binding.verifyEmailMessage.text = Html.fromHtml(message)
    }
}
