package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCarbonOffsetOptionBinding
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class CarbonOffsetFragment : GeneralBaseFragment() {

    /*================================= Binding instance */
    private lateinit var binding: FragmentCarbonOffsetOptionBinding

    /*================================= Navigation vars */
    // Shared with the booking graph, built with this fragment's default factory
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.nav_booking_request_nested_graph) {
        defaultViewModelProviderFactory
    }

    /*================================= Fragment on view created and data setup */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved choice is applied before setListeners runs, so restoring the checkbox state
        // does not call updateCarbonOffset.
        setCarbonOffset()
        val carbonOffset = viewModel.currentResultQuote?.optionalExtras?.carbonOffset
        // With no carbon offset price on the cached quote, a new quote is requested and its price
        // arrives through quoteEventLiveData.
        if (carbonOffset == null) {
            viewModel.fetchBookingQuote()
        } else {
            setCarbonOffsetMessage(carbonOffset)
        }
        viewModel.quoteEventLiveData.observe(viewLifecycleOwner, ::handleBookingQuoteEvent)
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, ::handleErrorTextToDisplay)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner, ::handleToastEvent)

        // Listeners must stay after setCarbonOffset; registering them earlier would send the
        // restored state back to the view model as a user change.
        setListeners()
    }

    private fun handleBookingQuoteEvent(event: Event<out HiyaBookingQuoteModel?>) {
        event.getContentIfNotHandled()
            ?.let { hiyaBookingQuoteModel ->
                with(hiyaBookingQuoteModel) {
                    setCarbonOffsetMessage(optionalExtras?.carbonOffset)
                }
            }
    }

    /**
     * The host activity must implement DriverSideActivityContract, or this cast throws when an
     * error arrives.
     */
    private fun handleErrorTextToDisplay(event: Event<out PopupToDisplay?>) {
        event.getContentIfNotHandled()?.let { popup ->
            (activity as DriverSideActivityContract).showErrorBottomSheetPopup(popup)
        }
    }

    private fun handleLoading(event: Event<out Loading?>) {
        event.getContentIfNotHandled()
            ?.let { loading ->
                (activity as DriverSideActivityContract).handleLoading(loading)
            }
    }

    private fun handleToastEvent(event: Event<out TextToDisplay?>) {
        event.getContentIfNotHandled()
            ?.let { textToDisplay ->
                (activity as DriverSideActivityContract).displayToast(textToDisplay)
            }
    }

    private fun onReadMoreClick() {
        // Nothing is shown if the fragment is detached and activity is null.
        activity?.supportFragmentManager?.let { fragmentManager ->
            WebViewFragment
                .newInstance(SUSTAINABILITY_URL)
                .show(fragmentManager, "SustainabilityWeb")
        }
    }

    private fun setCarbonOffset() {
        // Null booking inputs leave the checkbox unchecked.
        binding.carbonOffsetOptionCheckbox.isChecked = viewModel.bookingRequestInputs?.hasSelectedCarbonOffset ?: false
    }

    private fun setCarbonOffsetMessage(carbonOffset: Float?) {
        // A null price falls back to the plain message; otherwise the price is formatted into the
        // string resource, which is parsed as HTML.
        binding.carbonOffsetOptionMessage.text = carbonOffset?.let {
            val message:String = getString(R.string.carbon_offset_price_message,it)
            Html.fromHtml(message)
        }
            ?: getString(R.string.carbon_offset_message)
    }

    /*================================= Set click listener on interactive views */

    private fun setListeners() {
        binding.carbonOffsetOptionCheckbox.setOnCheckedChangeListener { view, isChecked ->
            viewModel.updateCarbonOffset(isChecked)
        }
        binding.carbonOffsetOptionReadMoreButton.setOnClickListener { onReadMoreClick() }
    }

    /*================================= on create view */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /*================================= Set binding */

        binding = FragmentCarbonOffsetOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /*================================= Companion object  */

    companion object {
        private const val SUSTAINABILITY_URL = "https://www.rental.example/sustainability"
    }
}
