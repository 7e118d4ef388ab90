/*
 * Shows a bottom sheet listing daily prices from the lower to the upper market limit, taken from
 * the activity-scoped ListCarViewModel, and sends the tapped price back to it. onCreateView
 * inflates the binding. onViewCreated reads the suggested prices, builds one label per price with
 * the recommended and warning prices marked, and binds the labels to the list. A tap turns the row
 * index back into a price and dismisses the sheet.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.abs
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentBottomSheetCarPriceBinding
import uk.co.obrinor.ui.listCar.ListCarViewModel

class CarPriceBottomSheetFragment : BottomSheetDialogFragment() {

	private lateinit var binding: FragmentBottomSheetCarPriceBinding
	private val viewModel: ListCarViewModel by activityViewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.Theme_ObriNor)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = FragmentBottomSheetCarPriceBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val suggestedPrices = viewModel.suggestedPrices

		// Each value is rounded to the nearest whole number. It falls back to a fixed default when
		// the suggested prices or that field are null.
		val suggestedVehiclePrice = suggestedPrices?.marketForDailyPrices?.recommended?.roundToInt() ?: 30
		val suggestedPriceBottom = suggestedPrices?.marketForDailyPrices?.limitLower?.roundToInt() ?: 10
		val suggestedPriceTop = suggestedPrices?.marketForDailyPrices?.limitUpper?.roundToInt() ?: 80
		val suggestedPriceWithinWarningBelowUpperLimit = suggestedPrices?.marketForDailyPrices?.recommendedUpper?.roundToInt() ?: 70
		val suggestedPriceWithinWarningAboveLowerLimit = suggestedPrices?.marketForDailyPrices?.recommendedLower?.roundToInt() ?: 20

		// There is one row per price, counting both ends. With the defaults 10 and 80 this gives
		// 71 rows: indices 0 to 70 hold prices 10 to 80.
		val pricesList = (0 until abs(1 + suggestedPriceTop - suggestedPriceBottom)).map { priceIndex ->
			val price = priceIndex + suggestedPriceBottom
			// Branches are checked in order, so a price equal to both the recommended price and a
			// warning price gets the recommended label.
			when {
				price == suggestedVehiclePrice -> getString(R.string.suggested_price_recommended, suggestedVehiclePrice.toFloat())
				price == suggestedPriceWithinWarningBelowUpperLimit
				-> getString(R.string.suggested_price_warning_above, suggestedPriceWithinWarningBelowUpperLimit.toFloat())

				price == suggestedPriceWithinWarningAboveLowerLimit
				-> getString(R.string.suggested_price_warning_below, suggestedPriceWithinWarningAboveLowerLimit.toFloat())

				else -> getString(R.string.suggested_price_without_warning, price.toFloat())
			}
		}

		activity?.let {
			val arrayAdapter: ArrayAdapter<String> = ArrayAdapter(it, R.layout.price_list_item, pricesList)
			binding.carPriceSelectorListview.adapter = arrayAdapter

			// The price is worked out the same way the list was built. With a bottom of 10,
			// tapping row 5 selects price 15.
			binding.carPriceSelectorListview.setOnItemClickListener { _, _, index, _ ->
				val newVehiclePrice = index + suggestedPriceBottom
				viewModel.onNewVehiclePriceSelected(newVehiclePrice)
				dismiss()
			}
		}
	}

	companion object {
		const val TAG = "CarPriceBottomSheetFragment"
	}
}
