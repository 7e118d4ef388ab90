/*
 * Shows the commission message with a tappable region that opens commission details in a
 * WebViewFragment dialog, and advances the listing flow when the activity's primary button fires.
 * The message is parsed from an HTML string resource and wrapped in a SpannableString, so that a
 * ClickableSpan can be attached over a fixed character range. LinkMovementMethod routes taps to
 * that span. Primary button presses come as Events through the activity-shared ListCarViewModel.
 */
package uk.co.obrinor.ui.listCar.keyInfo

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarCommissionBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarCommissionFragment : GeneralBaseFragment() {

    private val viewModel: ListCarViewModel by activityViewModels()
    private lateinit var binding: FragmentListCarCommissionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMessageWithLink()
        // Same shared LiveData as the previous screen, so only this fragment's live view reacts
        // while it is shown.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, { handlePrimaryButtonEvent(it) })
    }


    private fun handlePrimaryButtonEvent(primaryButtonEvent: Event<Boolean>) {
        primaryButtonEvent.getContentIfNotHandled()?.let {
            navigateSafe(R.id.nextOnListCarFlowAction)
        }
    }

    private fun setMessageWithLink() {
        //Here we implement WebView so we can use the link to show the commission details
        val text = Html.fromHtml(getString(R.string.list_car_commission_message_with_link))
        // fromHtml returns a Spanned, which cannot take new spans, so its text and spans are
        // copied into a SpannableString first.
        val spannableString = SpannableString(text)
        // Fixed character range of the link text within the message
        spannableString.setSpan(
            CommissionInfoClickableSpan(), 162, 208, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.listCarCommissionMessage.text = spannableString
        // Without this movement method the TextView does not dispatch taps to the ClickableSpan.
        binding.listCarCommissionMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Declared inner so onClick can reach the enclosing fragment's activity.
     */
    inner class CommissionInfoClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // If the fragment is detached, activity is null and the tap does nothing. The tag
            // names the dialog in the activity's fragment manager.
            activity?.supportFragmentManager
                ?.let {
                    WebViewFragment.newInstance(COMMISSION_INFO_URL)
                        .show(it, "WebView_Commission")
                }
        }
    }

    companion object {
        private const val COMMISSION_INFO_URL =
            "https://help.carlisting.example/en/articles/69322-how-do-we-get-paid"
    }

}
