/*
 * Fills a price-breakdown screen from a booking quote: each amount is formatted with
 * general_format_price, and a null amount hides both its label and its value. Insurance rows
 * switch their titles between estimate and firm wording, and two RecyclerViews list the quote's
 * extras and insurance-included items. Subclasses supply the quote through setBookingQuote, which
 * needs the binding created in onCreateView first.
 */
package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentRequestPriceBreakdownBinding
import uk.co.obrinor.models.helpers.HiyaBookingQuoteExtrasModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class PriceBreakdownBaseFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; calling setBookingQuote before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRequestPriceBreakdownBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRequestPriceBreakdownBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setBookingQuote(bookingQuote: HiyaBookingQuoteModel) {
        if (bookingQuote.total == null) {
            binding.requestPriceBreakdownTotalTitle.visibility = View.GONE
            binding.requestPriceBreakdownTotal.visibility = View.GONE
        } else {
            binding.requestPriceBreakdownTotal.text =
                getString(R.string.general_format_price, bookingQuote.total)
        }

        if (bookingQuote.fee == null) {
            binding.requestPriceBreakdownBookingFeeTitle.visibility = View.GONE
            binding.requestPriceBreakdownBookingFee.visibility = View.GONE
        } else {
            binding.requestPriceBreakdownBookingFee.text =
                getString(R.string.general_format_price, bookingQuote.fee)
        }

        if (bookingQuote.insurance == null) {
            binding.requestPriceBreakdownInsuranceTitle.visibility = View.GONE
            binding.requestPriceBreakdownInsurance.visibility = View.GONE
        } else {
            binding.requestPriceBreakdownInsurance.text =
                getString(R.string.general_format_price, bookingQuote.insurance)
            // The nullable flag is compared to true, so null counts as a firm price; an estimate
            // retitles insurance and excess as estimate and maximum excess and reveals the
            // estimate view.
            if (bookingQuote.isInsuranceEstimate == true) {
                binding.requestPriceBreakdownInsuranceTitle.text =
                    getString(R.string.bookingRequestPriceBreakdown_InsuranceEstimate)
                binding.requestPriceBreakdownExcessTitle.text = getString(R.string.general_maxExcess)
                binding.requestPriceBreakdownInsuranceEstimate.visibility = View.VISIBLE
            } else {
                binding.requestPriceBreakdownExcessTitle.text = getString(R.string.general_excess)
                binding.requestPriceBreakdownInsuranceTitle.text =
                    getString(R.string.bookingRequestPriceBreakdown_Insurance)
                // INVISIBLE rather than GONE keeps the estimate view's space in the layout.
                binding.requestPriceBreakdownInsuranceEstimate.visibility = View.INVISIBLE
            }
        }

        // Null entries are dropped before the list is shown.
        setInsuranceIncludesItems(bookingQuote.includedWithInsurance?.filterNotNull())

        if (bookingQuote.rental == null) {
            binding.requestPriceBreakdownRentalCostTitle.visibility = View.GONE
            binding.requestPriceBreakdownRentalCost.visibility = View.GONE
        } else {
            binding.requestPriceBreakdownRentalCost.text =
                getString(R.string.general_format_price, bookingQuote.rental)
        }

        setBookingQuoteExtras(bookingQuote.extras?.filterNotNull())

        // Runs after the insurance block, so a null excess hides the excess title even when its
        // text was set above.
        if (bookingQuote.excess == null) {
            binding.requestPriceBreakdownExcessTitle.visibility = View.GONE
            binding.requestPriceBreakdownExcess.visibility = View.GONE
        } else {
            binding.requestPriceBreakdownExcess.text =
                getString(R.string.general_format_price, bookingQuote.excess)
        }
    }

    private fun setBookingQuoteExtras(extras: List<HiyaBookingQuoteExtrasModel>?) {
        // A null or empty list returns without touching the RecyclerView.
        if (extras.isNullOrEmpty()) {
            return
        }
        // Keeps each extra whose amount is not exactly 0F, negatives included: amounts 5F, 0F and
        // -2F leave 5F and -2F.
        val positiveAmountExtras = extras.filter { extra ->
            return@filter extra.amount != 0F
        }
        if (positiveAmountExtras.isEmpty()) {
            return
        }
        val extrasAdapter = PriceExtrasAdapter(positiveAmountExtras)
        // The hosting activity is the layout manager's context.
        val extrasLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.requestPriceBreakdownExtrasListView.apply {
            layoutManager = extrasLayoutManager
            adapter = extrasAdapter
        }
    }

    private fun setInsuranceIncludesItems(items: List<HiyaBookingQuoteModel.BreakdownItem>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        // Same rule as the extras: only items with an amount of exactly 0F are dropped.
        val positiveAmountItems = items.filter { item ->
            return@filter item.amount != 0F
        }
        // If every item was zero, the list is left as it was, the same as for empty input.
        if (positiveAmountItems.isEmpty()) {
            return
        }
        // A new adapter is built on each call, replacing any set earlier.
        val extrasAdapter = PriceBreakdownSubItemsAdapter(positiveAmountItems)
        val extrasLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.requestPriceBreakdownInsuranceIncludedItems.apply {
            layoutManager = extrasLayoutManager
            adapter = extrasAdapter
        }
    }

}
