/*
 * Shows a vehicle's specification rows in a custom ConstraintLayout that inflates its own layout
 * at construction. setDetails copies seven strings, already formatted by the caller, straight into
 * the matching text views with no parsing or defaults, so any units or labels must already be in
 * the strings.
 */
package uk.co.obrinor.ui.includes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.databinding.LayoutIncludeVehicleDetailsDropdownBinding

class VehicleDetailsDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutIncludeVehicleDetailsDropdownBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutIncludeVehicleDetailsDropdownBinding.inflate(inflater, this, true)
    }

    /**
     * Every parameter is a plain String, so swapping two arguments still compiles but shows the
     * values in the wrong rows.
     */
    fun setDetails(
        transmission: String,
        fuel: String,
        seats: String,
        milesPerDay: String,
        vehicleType: String,
        insuranceGroup: String,
        colour: String
    ) {
        binding.vehicleDetailsDropdownTransmission.text = transmission
        binding.vehicleDetailsDropdownFuel.text = fuel
        binding.vehicleDetailsDropdownSeats.text = seats
        binding.vehicleDetailsDropdownMiles.text = milesPerDay
        binding.vehicleDetailsDropdownVehicleType.text = vehicleType
        binding.vehicleDetailsDropdownInsuranceGroup.text = insuranceGroup
        binding.vehicleDetailsDropdownColor.text = colour
    }
}
