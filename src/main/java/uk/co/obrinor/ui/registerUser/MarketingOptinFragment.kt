/*
 * Shows a marketing consent checkbox above legal text that has two clickable links, each opening a
 * web page in a dialog. The activity-scoped registration view model drives the flow. A
 * primary-button event makes the fragment send the checkbox state to the view model. A later
 * next-screen event routes to address confirmation if the user's email is verified, and to the
 * email check screen otherwise.
 */
package uk.co.obrinor.ui.registerUser

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentMarketingTandcBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class MarketingOptinFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentMarketingTandcBinding
    private val viewModel: UserRegistrationViewModel by activityViewModels()

    private fun setTermsAgreementString() {
        val htmlString = getString(R.string.terms_and_conditions_message_new)
        val spannableStringBuilder = SpannableString(Html.fromHtml(htmlString))
        // The spans sit at fixed character offsets in the text after HTML parsing, so the offsets
        // must be kept in step with the string resource; an offset past the text's length makes
        // setSpan throw.
        spannableStringBuilder.setSpan(PrivacyPolicySpan(), 44, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(TermsClickableSpan(), 76, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tAndCMessage.text = spannableStringBuilder
        // Without LinkMovementMethod the clickable spans never receive taps.
        binding.tAndCMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun handleMarketingUpdateEvent(event: Event<Boolean>) {
        // Returning before getContentIfNotHandled leaves the event unread, so a later delivery
        // while resumed can still act on it.
        if (!isResumed)
            return
        event.getContentIfNotHandled()?.let {
            // A null user or a flag that is not true takes the check-email route.
            if (viewModel.getUser()?.isEmailVerified == true)
                navigateSafe(R.id.action_marketing_optin_fragment_to_enter_address_confirm_fragment)
            else
                navigateSafe(R.id.action_marketing_optin_fragment_to_check_email_fragment)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // The boolean content is ignored; only the arrival of an unhandled event matters.
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {
        // Only the consent is sent here; navigation waits for nextScreenLiveData to reach
        // handleMarketingUpdateEvent.
        viewModel.updateMarketingConsent(binding.marketingOptinCheckbox.isChecked)
    }

    inner class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // If the fragment has no activity, the tap does nothing.
            activity?.supportFragmentManager?.let {
                WebViewFragment
                    .newInstance(AppController.PRIVACY_URL)
                    .show(it, "WebView_PrivacyPolicy")
            }
        }
    }

    inner class TermsClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.supportFragmentManager?.let {
                //Launch It Here
                WebViewFragment
                    .newInstance(AppController.TERMS_URL)
                    .show(it, "WebView_Terms")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMarketingTandcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            firebaseAnalytics.logEvent("marketing_optin_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTermsAgreementString()
        with(viewModel) {
            // Observing with viewLifecycleOwner removes the observers when the view is destroyed,
            // so a recreated view does not stack duplicate observers.
            nextScreenLiveData.observe(viewLifecycleOwner, this@MarketingOptinFragment::handleMarketingUpdateEvent)
            primaryButtonEventLiveData.observe(viewLifecycleOwner, this@MarketingOptinFragment::handlePrimaryButtonEvent)
        }
    }
}
