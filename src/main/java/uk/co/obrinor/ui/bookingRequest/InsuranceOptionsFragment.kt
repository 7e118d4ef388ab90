package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInsuranceOptionsBinding
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import kotlin.math.roundToInt

class InsuranceOptionsFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentInsuranceOptionsBinding
    /**
     * Scoped to the nav graph, so this view model and its inputs are shared with the other screens
     * in that graph.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.nav_booking_request_nested_graph) { defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInsuranceOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, ::handleErrorTextToDisplay)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner, ::handleToastEvent)
        viewModel.quoteEventLiveData.observe(viewLifecycleOwner, ::handleQuoteEvent)

        // Observers are registered above before any fetch, so a fetched quote reaches
        // setQuoteToScreen through quoteEventLiveData. A quote already held by the view model is
        // shown again without a new request.
        viewModel.currentResultQuote?.let {
            setQuoteToScreen(it)
        } ?: viewModel.fetchBookingQuote()

        // A null choice leaves both options unchecked.
        setInsuranceOptionToScreen(viewModel.bookingRequestInputs?.hasSelectedCdw)
        setListeners()
    }

    fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        // The host activity must implement DriverSideActivityContract, or the cast throws.
        event.contentIfNotHandled?.let {
            (activity as DriverSideActivityContract).showErrorBottomSheetPopup(it)
        }
    }

    fun handleLoading(event: Event<Loading>) {
        event.contentIfNotHandled?.let {
            (activity as DriverSideActivityContract).handleLoading(it)
        }
    }

    fun handleQuoteEvent(event: Event<HiyaBookingQuoteModel>) {
        event.contentIfNotHandled?.let {
            setQuoteToScreen(it)
        }
    }

    fun handleToastEvent(event: Event<TextToDisplay>) {
        event.contentIfNotHandled?.let {
            (activity as DriverSideActivityContract).displayToast(it)
        }
    }

    private fun setInsuranceOptionToScreen(chosenCdwOption: Boolean?) {
        when (chosenCdwOption) {
            true -> {
                binding.insuranceOptionsPremiumButton.setChecked(true)
                binding.insuranceOptionsBasicButton.setChecked(false)
            }
            false -> {
                binding.insuranceOptionsPremiumButton.setChecked(false)
                binding.insuranceOptionsBasicButton.setChecked(true)
            }
            null -> {
                binding.insuranceOptionsPremiumButton.setChecked(false)
                binding.insuranceOptionsBasicButton.setChecked(false)
            }
        }
    }

    private fun setListeners() {
        binding.insuranceOptionsPremiumButton.setOnClickListener {
            // The screen is updated before the view model so exactly one option stays checked.
            setInsuranceOptionToScreen(true)
            viewModel.updateCdwOption(true)
        }
        binding.insuranceOptionsBasicButton.setOnClickListener {
            setInsuranceOptionToScreen(false)
            viewModel.updateCdwOption(false)
        }
    }

    inner class LearnMoreClickableSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            // Does nothing when the fragment is detached from its activity.
            activity?.supportFragmentManager?.let {
                val fragment = WebViewFragment.newInstance(AppController.EXCESS_INFO_URL)
                fragment.show(it, "WebView_Excess")
            }
        }
    }

    /**
     * function to set up the premium string, which has dynamic values and have a link
     * the position of the clickable text is hard coded
     */
    private fun setPremiumString(cdwExcessFee: Float, cdwFee: Float) {
        val formatArgs = arrayOf(cdwExcessFee, cdwFee)
        val htmlString =  getString(R.string.insurance_options_premium_description, *formatArgs)
        // Span offsets are taken after fromHtml, so they count visible characters, not HTML tags.
        val spannedText: Spanned = Html.fromHtml(htmlString)
        val clickableText = SpannableString(spannedText)
        // The link position counts characters of the rendered text: the digits of each fee rounded
        // to a whole number, plus 258 fixed characters. With fees of 50 and 10 the link starts at
        // 2 + 258 + 2 = 262 and spans 10 characters, to 272. Changing the string resource or how
        // the fees are formatted moves the link.
        val clickStart = cdwExcessFee.roundToInt().toString().length + 258 + cdwFee.roundToInt().toString().length
        clickableText.setSpan(
            LearnMoreClickableSpan(),
            clickStart,
            clickStart + 10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.insuranceOptionsPremiumDescription.text = clickableText
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
        binding.insuranceOptionsPremiumDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setQuoteToScreen(quote: HiyaBookingQuoteModel) {
        // Fallback values are used when the quote omits these amounts.
        val basicMessage = getString(R.string.insurance_options_basic_description, (quote.excess ?: 500f))
        val basicHtmlString: Spanned = Html.fromHtml(basicMessage)
        binding.insuranceOptionsBasicDescription.text = basicHtmlString

        val cdwExcessValue = quote.optionalExtras?.cdwExcess ?: 50f
        val cdwValue = quote.optionalExtras?.cdw ?: 10f
        setPremiumString(cdwExcessValue, cdwValue)
    }

}
