/*
 * Shows the drivers step of the list-car flow: a message parsed from an HTML string resource, with
 * one stretch turned into a tappable span that opens a page in a WebViewFragment dialog. It shares
 * ListCarViewModel with the activity, and a primary-button event moves on to the review step.
 * onCreateView must run first, since setMessageWithLink writes into the binding it inflates.
 */
package uk.co.obrinor.ui.listCar.keyInfo

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarDriversBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarDriversFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarDriversBinding

    private val viewModel by activityViewModels<ListCarViewModel>()

    /**
     * Returns early when contentIfNotHandled is null, so only an event that still has content
     * navigates.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled ?: return
        navigateSafe(R.id.action_listCarDriversFragment_to_listCarReviewFragment)
    }

    private fun setMessageWithLink() {
        val message = getString(R.string.our_drivers_info_message_html)
        val spanned: Spanned = Html.fromHtml(message)
        val spannableString = SpannableString(spanned)

        // Get indices of the "our drivers" part of the link
        val startIndex = 134
        // Offsets count characters of the parsed text, not of the raw HTML resource, and the end
        // is exclusive, so 134 to 157 covers 23 characters; setSpan throws if the parsed text is
        // shorter than 157.
        val endIndex = 157
        val spanFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        spannableString.setSpan(DriversInfoClickableSpan(), startIndex, endIndex, spanFlag)
        binding.listCarDriversMessage.text = spannableString
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        binding.listCarDriversMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarDriversBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMessageWithLink()

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again
        // when it is recreated.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

    /**
     * Inner so onClick can reach the fragment's activity; while detached, activity is null and a
     * tap does nothing.
     */
    inner class DriversInfoClickableSpan() : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.supportFragmentManager?.let {
                WebViewFragment.newInstance(DRIVERS_INFO_URL)
                    .show(it, "WebView_Our_Drivers")
            }
        }
    }

    companion object {
        private const val DRIVERS_INFO_URL =
            "https://help.carshare.example/en/articles/67268-member-criteria"
    }
}
