/*
 * Shows a bottom sheet that breaks a booking's price into booking fee, insurance, rental cost,
 * non-zero extras and total. The view model is shared through the nested navigation graph. Once
 * the view exists, the sheet renders a booking in two ways: when bookingLiveData delivers an event
 * whose content has not been handled, and straight away if the view model already holds a booking.
 * setPrice writes into the binding, so it can only run after onCreateView has inflated it.
 */
package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentBookingPriceBinding
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingQuoteExtrasModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.bookingRequest.PriceExtrasAdapter

class BookingPriceFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentBookingPriceBinding

    /**
     * Scoped to the nested navigation graph, so every destination in that graph gets this same
     * view model instance.
     */
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph)

    private fun handleBookingEvent(event: Event<HiyaBookingModel>) {
        // A null result means the content was already taken, so nothing is redrawn.
        event.getContentIfNotHandled()?.let {
            setPrice(it)
        }
    }

    /**
     * Keeps only extras whose amount is not exactly 0.0f; for example, amounts 5.0 and 0.0 give
     * one row. When the extras are null or all filtered out, the list's adapter and layout manager
     * are left as they were.
     */
    private fun setBookingQuoteExtras(extras: List<HiyaBookingQuoteExtrasModel>?) : Unit? {
        return extras?.let { currentExtras ->
            val filteredExtras = currentExtras.filter { extra ->
                extra.amount != 0.0f
            }

            if (filteredExtras.isNotEmpty()) {
                val adapter = PriceExtrasAdapter(filteredExtras)
                val linearLayoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                binding.bookingPriceExtrasListView.layoutManager = linearLayoutManager
                binding.bookingPriceExtrasListView.adapter = adapter
            }
        }
    }

    private fun setPrice(hiyaBooking: HiyaBookingModel) {
        // A missing fee hides both its title and its value. A present fee sets them visible again,
        // so a later booking that has a fee shows them.
        hiyaBooking.fees?.let {
            binding.bookingPriceBookingFee.text = getString(R.string.booking_price_with_pound_symbol, it)
            binding.bookingPriceBookingFeeTitle.visibility = View.VISIBLE
            binding.bookingPriceBookingFee.visibility = View.VISIBLE
        } ?: run {
            binding.bookingPriceBookingFeeTitle.visibility = View.GONE
            binding.bookingPriceBookingFee.visibility = View.GONE
        }
        hiyaBooking.insuranceCost?.let {
            binding.bookingPriceInsurance.text = getString(R.string.booking_price_with_pound_symbol, it)
            binding.bookingPriceInsuranceTitle.visibility = View.VISIBLE
            binding.bookingPriceInsurance.visibility = View.VISIBLE
        } ?: run {
            binding.bookingPriceInsuranceTitle.visibility = View.GONE
            binding.bookingPriceInsurance.visibility = View.GONE
        }
        hiyaBooking.rentalCost?.let {
            binding.bookingPriceRentalCost.text = getString(R.string.booking_price_with_pound_symbol, it)
            binding.bookingPriceRentalCostTitle.visibility = View.VISIBLE
            binding.bookingPriceRentalCost.visibility = View.VISIBLE
        } ?: run {
            binding.bookingPriceRentalCostTitle.visibility = View.GONE
            binding.bookingPriceRentalCost.visibility = View.GONE
        }
        setBookingQuoteExtras(hiyaBooking.extras)
        // The total is always written, unlike the optional lines above.
        binding.bookingPriceTotal.text = getString(
            R.string.booking_price_with_pound_symbol,
            hiyaBooking.totalCost
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the bottom sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment attaches the returned root itself.
        binding = FragmentBookingPriceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bookingLiveData.observe(viewLifecycleOwner) { event ->
            handleBookingEvent(event)
        }

        // With a booking already in the view model, it is drawn at once; otherwise
        // getBookingDetails is called instead.
        viewModel.getHiyaBooking()?.let { setPrice(it) } ?: run { viewModel.getBookingDetails() }
    }

}
