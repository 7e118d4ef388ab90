/*
 * Lets the owner set a daily rental price, either by stepping it by one with the minus and plus
 * buttons or by picking it from the activity's bottom sheet, and hands that price to the shared
 * view model. Every price change goes through updateScreenForNewPrice, which compares the price
 * with the market limits and recommended bounds, writes it into the price field, shows or hides a
 * warning and sets which step buttons are enabled. The price field's text holds the current price:
 * the step buttons and both save handlers parse it back into a number. View model events trigger
 * the save, and the vehicle update result picks the next screen.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarPricesBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarPricesFragment : GeneralBaseFragment() {
    private enum class InputType {
        MINUS_BUTTON,
        POSITIVE_BUTTON,
        SPINNER,
        SAVED_DATA,
    }

    private lateinit var binding: FragmentListCarPricesBinding
    private val viewModel: ListCarViewModel by activityViewModels()
    /**
     * These flags track the enabled state this fragment set, so the enable methods only touch a
     * button that was disabled here.
     */
    private var isMinusButtonDisabled = false
    private var isPlusButtonDisabled = false
    /**
     * These warning texts stay empty until onViewCreated loads them from resources.
     */
    private var belowRecommendedMin = ""
    private var aboveRecommendedMax = ""
    private var atMin = ""
    private var atMax = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarPricesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Suggested prices are requested only when missing; until they are set, the limit checks
        // below use their fallback values.
        if (viewModel.suggestedPrices == null) {
            viewModel.getOwnersVehicleDetails()
        }

        atMin = getString(R.string.listCar_prices_atMin)
        atMax = getString(R.string.listCar_prices_atMax)
        belowRecommendedMin = getString(R.string.listCar_prices_belowRecommendedMin)
        aboveRecommendedMax = getString(R.string.listCar_prices_aboveRecommendedMax)
        val name = viewModel.vehicle?.title ?: getString(R.string.yourCar)
        binding.listCarPricesMessage.text =
            Html.fromHtml(getString(R.string.listCar_prices_message, name))
        // The starting price comes first from the saved vehicle, then from the suggested daily
        // price, then 40.
        val daily = viewModel.vehicle?.prices?.daily ?: viewModel.suggestedPrices?.daily ?: 40f
        updateScreenForNewPrice(daily, InputType.SAVED_DATA)
        // Observing with viewLifecycleOwner ties each handler to this view's lifetime, not the
        // fragment's.
        viewModel.updateVehicleEventLiveData.observe(viewLifecycleOwner) { handleUpdateVehicleEvent(it) }
        viewModel.newPriceSelectedEventLiveData.observe(viewLifecycleOwner) { handleNewPriceSelectedEvent(it) }
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner) { handleSaveAndExitEvent(it) }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { handlePrimaryButtonEvent(it) }

        setListeners()
    }

    private fun setListeners() {
        binding.listCarPricesMinusButton.setOnClickListener {
            // If the field shows "£35", the parsed price is 35 and the new price is 34; if no
            // price can be parsed, the click does nothing.
            getCurrentPrice()?.let {
                updateScreenForNewPrice(it.minus(1), InputType.MINUS_BUTTON)
            }
        }
        binding.listCarPricesCurrentPrice.setOnClickListener {
            (activity as ListCarActivityContract).showCarPriceBottomSheet()
        }
        binding.listCarPricesPlusButton.setOnClickListener {
            getCurrentPrice()?.let {
                updateScreenForNewPrice(it.plus(1), InputType.POSITIVE_BUTTON)
            }
        }
    }

    /**
     * Keeping only the digits strips the pound sign; text with no digits gives null.
     */
    private fun getCurrentPrice() = binding.listCarPricesCurrentPrice.text?.let { price ->
        price.toString().filter { it.isDigit() }.toFloatOrNull()
    }

    private fun updateScreenForNewPrice(
        newPrice: Float,
        inputType: InputType,
    ) {
        // When no suggested prices are loaded, the fallbacks give limits 10 to 80 and a
        // recommended band of 20 to 70.
        val smallestValue =
            viewModel.suggestedPrices?.marketForDailyPrices?.limitLower ?: 10f
        val largestValue =
            viewModel.suggestedPrices?.marketForDailyPrices?.limitUpper ?: 80f
        val largestRecommendedPossible =
            viewModel.suggestedPrices?.marketForDailyPrices?.recommendedUpper ?: 70f
        val smallestRecommendedPossible =
            viewModel.suggestedPrices?.marketForDailyPrices?.recommendedLower ?: 20f

        // The branches are tested in order, so an exact limit match wins. With the fallbacks, 10
        // shows atMin and disables minus, 80 shows atMax and disables plus, 71 to 79 are above the
        // recommended range, 11 to 19 are below it, and 20 to 70 hide the warning. A price outside
        // 10 to 80, such as 5 from the bottom sheet, reaches the else branch and gets no warning.
        when {
            smallestValue == newPrice -> {
                binding.listCarPricesWarning.text = atMin
                binding.listCarPricesWarning.visibility = View.VISIBLE
                setDailyPriceToScreen(newPrice)
                disableMinusButton()
                enablePlusButton()
            }
            largestValue == newPrice -> {
                binding.listCarPricesWarning.text = atMax
                binding.listCarPricesWarning.visibility = View.VISIBLE
                setDailyPriceToScreen(newPrice)
                disablePlusButton()
                enableMinusButton()
            }
            (largestRecommendedPossible + 1) <= newPrice && newPrice <= largestValue -> {
                binding.listCarPricesWarning.text = aboveRecommendedMax
                binding.listCarPricesWarning.visibility = View.VISIBLE
                setDailyPriceToScreen(newPrice)
                enableMinusButton()
                enablePlusButton()
            }
            // The -1 mirrors the check above: with a recommendedLower of 20, the below range ends
            // at 19.
            smallestValue <= newPrice && newPrice <= (smallestRecommendedPossible - 1) -> {
                binding.listCarPricesWarning.text = belowRecommendedMin
                binding.listCarPricesWarning.visibility = View.VISIBLE
                setDailyPriceToScreen(newPrice)
                enableMinusButton()
                enablePlusButton()
            }
            else -> {
                binding.listCarPricesWarning.visibility = View.GONE
                setDailyPriceToScreen(newPrice)
                enableMinusButton()
                enablePlusButton()
            }
        }
    }

    private fun setDailyPriceToScreen(newPrice: Float) {
        // The price is rounded before display, so 34.6 is shown as "£35", and getCurrentPrice
        // later reads back 35.
        binding.listCarPricesCurrentPrice.setText(
            "\u00a3" + newPrice.roundToInt().toString(),
        )
    }

    private fun disablePlusButton() {
        binding.listCarPricesPlusButton.isEnabled = false
        isPlusButtonDisabled = true
    }

    private fun enablePlusButton() {
        if (isPlusButtonDisabled) {
            binding.listCarPricesPlusButton.isEnabled = true
            isPlusButtonDisabled = false
        }
    }

    private fun enableMinusButton() {
        if (isMinusButtonDisabled) {
            binding.listCarPricesMinusButton.isEnabled = true
            isMinusButtonDisabled = false
        }
    }

    private fun disableMinusButton() {
        binding.listCarPricesMinusButton.isEnabled = false
        isMinusButtonDisabled = true
    }

    /**
     * Navigation runs only when contentIfNotHandled yields a value. Quickstart eligibility is
     * checked before the owners hub flag, so an eligible vehicle opened from the owners hub still
     * goes to the quickstart duration screen.
     */
    private fun handleUpdateVehicleEvent(event: Event<OwnerVehicleModel>) {
        event.contentIfNotHandled?.let {
            when {
                viewModel.vehicle?.eligibleForQuickstart == true -> {
                    this.navigateSafe(
                        R.id.action_listCarPricesFragment_to_durationQuickStartFragment,
                    )
                }
                viewModel.isFromOwnersHub -> {
                    this.navigateSafe(
                        R.id.action_listCarPricesFragment_to_listCarPickupInstructionsFragment,
                    )
                }
                else -> {
                    this.navigateSafe(
                        R.id.action_listCarPricesFragment_to_durationFragment,
                    )
                }
            }
        }
    }

    private fun handleNewPriceSelectedEvent(event: Event<Float>) {
        event.contentIfNotHandled?.let {
            updateScreenForNewPrice(it, InputType.SPINNER)
        }
    }

    /**
     * The displayed price is sent rounded to an Int, and it is null if the field holds no digits.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            viewModel.updateVehicle(
                daily = getCurrentPrice()?.roundToInt(),
            )
        }
    }

    /**
     * This sends the same rounded price as the primary button, but also sets saveAndExit.
     */
    private fun handleSaveAndExitEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            viewModel.updateVehicle(
                saveAndExit = true,
                daily = getCurrentPrice()?.roundToInt(),
            )
        }
    }
}
