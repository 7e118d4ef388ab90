/*
 * Shows a booking's cost breakdown in a custom ConstraintLayout that inflates its own layout once,
 * at construction. Callers pass the rental, fee and insurance amounts to setValues. It formats
 * each amount with the same string resource and shows a loading string for any part that is null.
 * It then adds the three together for the total row.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.LayoutIncludeBookingCostDropdownBinding

class TotalBookingCostDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutIncludeBookingCostDropdownBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout as this view's child, and every later call writes to the
        // screen through this binding.
        binding = LayoutIncludeBookingCostDropdownBinding.inflate(inflater, this, true)
    }

    /**
     * A missing part counts as 0.0, so 50.0, null and 5.5 give a total of 55.5.
     */
    private fun getTotalCostString(rentalCost: Double? = null, bookingCost: Double? = null, insuranceCost: Double? = null): Double? {
        return (rentalCost ?: 0.0) + (bookingCost ?: 0.0) + (insuranceCost ?: 0.0)
    }

    fun setValues(bookingValue: Double? = null, bookingFee: Double? = null, insuranceCost: Double? = null, totalPaid: Double? = null) {

        binding.bookingCostDropdownRentalCost.text = bookingValue?.let {
            context.getString(R.string.booking_cost_value, it)
        } ?: context.getString(R.string.booking_cost_value_loading)

        binding.bookingCostDropdownBookingFee.text = bookingFee?.let {
            context.getString(R.string.booking_cost_value, it)
        } ?: context.getString(R.string.booking_cost_value_loading)

        binding.bookingCostDropdownInsurance.text = insuranceCost?.let {
            context.getString(R.string.booking_cost_value, it)
        } ?: context.getString(R.string.booking_cost_value_loading)

        binding.bookingCostDropdownTotalCost.text = getTotalCostString(bookingValue, bookingFee, insuranceCost)?.let {
            context.getString(R.string.booking_cost_value, it)
        } ?: context.getString(R.string.booking_cost_value_loading)
    }
}
