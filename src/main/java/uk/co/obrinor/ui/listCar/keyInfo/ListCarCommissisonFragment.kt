/*
 * Runs one step of the car listing flow. When the view is created it renders an HTML string
 * resource and makes a fixed character range of it tappable. A tap on that range opens a web page
 * in a dialog. It also listens to primary button events from the ListCarViewModel it shares with
 * its activity, and moves on to the drivers step when one arrives.
 */
package uk.co.obrinor.ui.listCar.keyInfo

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
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarCommissionBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarCommissisonFragment : GeneralBaseFragment() {
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentListCarCommissionBinding
    companion object {
        private const val COMMISSION_INFO_URL = "https://help.carshare.example/en/articles/69322-how-do-we-get-paid"
    }
    /**
     * Scoped to the activity, so the primary button events observed here are the same ones other
     * screens of the activity see.
     */
    private val viewModel by activityViewModels<ListCarViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarCommissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMessageWithLink()
        // Tied to viewLifecycleOwner, so events stop arriving once this fragment's view is
        // destroyed.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // The Boolean value is ignored: any unhandled event navigates, whether it holds true or
        // false.
        event.contentIfNotHandled?.let {
            navigateSafe(R.id.action_listCarCommissisonFragment_to_listCarDriversFragment)
        }
    }

    private fun setMessageWithLink() {
        // Html.fromHtml strips the markup, so the span offsets below count only the characters
        // that are displayed.
        val messageText = Html.fromHtml(getString(R.string.list_car_commission_message))
        val spannableString = SpannableString(messageText)

        // Position of the link text within the TextView
        val linkStart = 159
        // The link covers characters 159 up to, but not including, 205, so the rendered message
        // must be at least 205 characters long.
        val linkEnd: Int = linkStart + 46

        // Apply the ClickableSpan to the link text
        spannableString.setSpan(CommissionInfoClickableSpan(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.listCarCommissionMessage.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.listCarCommissionMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    // ClickableSpan class for the commission info link
    inner class CommissionInfoClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.supportFragmentManager?.let { fragmentManager ->
                WebViewFragment
                    .newInstance(COMMISSION_INFO_URL)
                    .show(fragmentManager, "WebView_Commission")
            }
        }
    }
}
