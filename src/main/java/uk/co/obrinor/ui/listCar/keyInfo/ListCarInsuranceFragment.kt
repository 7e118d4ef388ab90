/*
 * Shows the insurance step of the list-car flow: an HTML string resource is parsed and a fixed
 * character range of it is made tappable to open the insurance page. It listens to two events on
 * the activity-shared ListCarViewModel. The primary button only asks the model to fetch owner
 * details. Moving to the drivers step happens solely when the model posts to nextScreenLiveData,
 * so the button alone does not navigate from here.
 */
package uk.co.obrinor.ui.listCar.keyInfo

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import uk.co.obrinor.databinding.FragmentListCarInsuranceBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarInsuranceFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarInsuranceBinding

    private val viewModel: ListCarViewModel by activityViewModels()

    /**
     * Runs only for an event whose content has not been taken yet; an already handled one returns
     * without navigating.
     */
    private fun handleNextScreenEvent(event: Event<Boolean>) {
        event.contentIfNotHandled ?: return
        navigateSafe(R.id.action_listCarInsuranceFragment_to_listCarDriversFragment)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled ?: return
        viewModel.fetchOwnerDetails(true)
    }

    private fun setMessageWithLink() {
        val message = getString(R.string.our_insurance_info_message_html)
        val spanned: Spanned = Html.fromHtml(message)
        val spannableString = SpannableString(spanned)

        // Get indices of the "insurance" part of the link
        val startIndex = 99
        // Offsets apply to the text after Html.fromHtml has removed tags, with the end exclusive:
        // 99 to 124 spans 25 characters. They match only while the resource's parsed wording stays
        // the same.
        val endIndex = 124
        val spanFlag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        spannableString.setSpan(InsuranceInfoClickableSpan(), startIndex, endIndex, spanFlag)
        binding.listCarInsuranceMessage.text = spannableString
        binding.listCarInsuranceMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        binding = FragmentListCarInsuranceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMessageWithLink()

        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, ::handleNextScreenEvent)

        // Both observers use viewLifecycleOwner, so neither outlives the current view.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)

    }

    inner class InsuranceInfoClickableSpan() : ClickableSpan() {
        override fun onClick(widget: View) {
            // Tries an ACTION_VIEW intent first so any app that handles the address opens it.
            // startActivity throws ActivityNotFoundException when no app does, and the catch then
            // shows the in-app WebViewFragment dialog instead. That fallback is skipped when the
            // fragment has no activity.
            try {
                val insuranceInfoIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(INSURANCE_INFO_URL))
                startActivity(insuranceInfoIntent)
            } catch (e: ActivityNotFoundException) {
                // Case for devices that do not have a browser installed
                activity?.supportFragmentManager?.let {
                    WebViewFragment.newInstance(INSURANCE_INFO_URL)
                        .show(it, "WebView_Insurance")
                }
            }
        }
    }

    companion object {
        private const val INSURANCE_INFO_URL =
            "https://help.carshare.example/en/articles/66420-how-does-the-insurance-work"
    }
}
