package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.base.Event

/**
 * Extends [PriceBreakdownBaseFragment] to add functionality where quote is retrieved and passed to
 * the base fragment update UI
 */
class PriceBreakdownForBookingRequestFragment : PriceBreakdownBaseFragment() {
    /**
     * Scoped to the booking request nav graph, so the quote is shared across that graph's screens.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.nav_booking_request_nested_graph) {
        defaultViewModelProviderFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.quoteEventLiveData.observe(viewLifecycleOwner, ::handleQuoteEvent)
        // Reuse a held quote; fetch only when none exists, the result arriving through the
        // observer above.
        viewModel.currentResultQuote.let { quote ->
            if (quote != null) {
                setBookingQuote(quote)
            } else {
                viewModel.fetchBookingQuote()
            }
        }
    }

    private fun handleQuoteEvent(event: Event<HiyaBookingQuoteModel>) {
        val quote = event.contentIfNotHandled
        if (quote != null) setBookingQuote(quote)
    }
}
