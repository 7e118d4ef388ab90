/*
 * Shows the screen telling a user their car can't be listed, filling the title and first message
 * from navigation arguments and making part of the second message a tappable link. The link opens
 * a car-criteria web page in a dialog. The fragment observes the activity-scoped list-car view
 * model, and a primary-button event makes the host activity leave the listing process. The host
 * activity must implement ListCarActivityContract, because the span and event handlers cast to it.
 */
package uk.co.obrinor.ui.listCar.eligibility

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarNotEligibleBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarNotEligibleFragment : GeneralBaseFragment() {

    /**
     * Set in onCreateView, so it may only be read from then on.
     */
    private lateinit var binding: FragmentListCarNotEligibleBinding
    /**
     * Scoped to the host activity, so this fragment shares one view model with the activity and
     * its other fragments.
     */
    private val viewModel: ListCarViewModel by activityViewModels()
    val args: ListCarNotEligibleFragmentArgs by navArgs()

    companion object {
        private const val CAR_CRITERIA_URL = "https://help.carshare.example/en/articles/89665-car-criteria"
    }

    /**
     * Hands taps to the host activity's customer-service popup; a host without the contract makes
     * the cast throw.
     */
    inner class HelpTeamClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            (activity as ListCarActivityContract).showCustomerServicePopup()
        }
    }

    inner class CarCriteriaClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Skipped when the fragment is no longer attached, so a late tap does nothing.
            activity?.let { activity ->
                val fragmentManager = activity.supportFragmentManager
                val checkWebView = WebViewFragment.newInstance(CAR_CRITERIA_URL)
                checkWebView.show(fragmentManager, "WebView_CarCriteria")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment system adds the returned root itself.
        binding = FragmentListCarNotEligibleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second message is not set here but built below from a string resource.
        binding.listCarNotEligibleScreenTitle.text = args.title
        binding.listCarNotEligibleMessagePart1.text = args.subtitle

        setMessage2WithCarCriteriaLink()

        // The view lifecycle owner stops updates once the view is destroyed, so the handler never
        // touches a stale binding.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

    private fun setMessage1WithHelpTeamLink(): TextView {
        val text1 = getString(R.string.list_car_not_eligible_message_part1)
        val mySpannable: Spannable = SpannableString(Html.fromHtml(text1))
        mySpannable.setSpan(HelpTeamClickableSpan(), 153, 167, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.listCarNotEligibleMessagePart1.text = mySpannable
        binding.listCarNotEligibleMessagePart1.movementMethod = LinkMovementMethod.getInstance()
        return binding.listCarNotEligibleMessagePart1
    }

    private fun setMessage2WithCarCriteriaLink(): TextView {
        val text2 = getString(R.string.list_car_not_eligible_message_part2)
        val mySpannable: Spannable = SpannableString(Html.fromHtml(text2))
        // Offsets index the text after HTML conversion, and the end is exclusive: characters 49 to
        // 74, 26 in all, become the link.
        mySpannable.setSpan(CarCriteriaClickableSpan(), 49, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.listCarNotEligibleMessagePart2.text = mySpannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.listCarNotEligibleMessagePart2.movementMethod = LinkMovementMethod.getInstance()
        return binding.listCarNotEligibleMessagePart2
    }

    private fun handlePrimaryButtonEvent(resultEvent: Event<Boolean>) {
        // Exits only on a non-null result; a null result leaves the screen as it is.
        if (resultEvent.getContentIfNotHandled() != null) {
            (activity as ListCarActivityContract).exitListCarProcess(true)
        }
    }
}
