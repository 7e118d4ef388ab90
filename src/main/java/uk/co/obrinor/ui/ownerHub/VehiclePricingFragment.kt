/*
 * Shows an owner's vehicle daily price, lets the owner change it with minus and plus buttons or by
 * typing, and warns where the value sits against the market limits and recommendations.
 * onCreateView inflates the binding and keeps the starting typefaces. onViewCreated subscribes to
 * the shared view model, fills the screen from a cached vehicle or requests one, and wires the
 * listeners. Every button step or typed value goes through updateScreenForNewPrice, which picks
 * one warning state and sets the two buttons. Saving sends the parsed text to the view model, and
 * a toast confirms the update event.
 */
package uk.co.obrinor.ui.ownerHub

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVehiclePricingBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.SuggestedPricesModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.Popups

class VehiclePricingFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentVehiclePricingBinding
    /**
     * Scoped to the activity, so the vehicle may already be loaded by another screen when this
     * view is created.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()
    /**
     * These flags mirror each button's isEnabled, so repeated enable or disable calls return early
     * instead of writing the view again.
     */
    private var isMinusButtonDisabled = false
    private var isPlusButtonDisabled = false
    /**
     * Holds the typefaces from inflation so clearAllWarnings can undo the bold set by
     * showAboveRecommendedLimitWarning.
     */
    private var suggestedMaximumTitleTypeface: Typeface? = null
    private var suggestedMaximumTypeface: Typeface? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVehiclePricingBinding.inflate(inflater, container, false)
        // Reset for each new view, because the fragment instance can outlive an earlier view whose
        // buttons were disabled.
        isMinusButtonDisabled = false
        isPlusButtonDisabled = false
        // Read straight after inflation, before any warning can have changed them.
        suggestedMaximumTitleTypeface = binding.vehiclePricingSuggestedMaximumTitle.typeface
        suggestedMaximumTypeface = binding.vehiclePricingSuggestedMaximum.typeface
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both handlers act only when getContentIfNotHandled gives a non-null value; a null result
        // does nothing.
        viewModel.priceUpdatedEventLiveData.observe(viewLifecycleOwner, { newPrice ->
            handlePriceUpdateEvent(newPrice)
        })
        viewModel.vehicleLiveData.observe(viewLifecycleOwner, { event ->
            handleVehicleEvent(event)
        })

        // A cached vehicle is drawn at once; otherwise the fetched vehicle arrives later through
        // vehicleLiveData and handleVehicleEvent.
        val vehicle = viewModel.vehicle
        if (vehicle != null) {
            setValues(vehicle)
        } else {
            viewModel.getOwnersVehicleDetails()
        }

        setListeners()
    }

    internal fun handlePriceUpdateEvent(newEvent: Event<Float>) {
        // getString and the toast need an attached fragment, so events that arrive after detaching
        // are dropped.
        if (!isAdded) return

        val contentIfNotHandled = newEvent.getContentIfNotHandled()
        contentIfNotHandled?.let { newPrice ->
            val toastMessage = getString(
                    R.string.vehicle_pricing_upload_price_successful,
                    newPrice
            )
            Popups.showToastMessage(activity, toastMessage, "SHORT")
        }
    }

    internal fun handleVehicleEvent(newEvent: Event<OwnerVehicleModel>) {
        val contentIfNotHandled = newEvent.getContentIfNotHandled()
        contentIfNotHandled?.let { vehicle ->
            setValues(vehicle)
        }
    }

    private fun setValues(vehicle: OwnerVehicleModel) {
        // Only non-null fields overwrite the text, so missing prices keep what the views already
        // showed. Warnings and button states are not recomputed here.
        vehicle.prices?.daily?.let { price -> setNewPriceToScreen(price) }
        vehicle.suggestedPrices?.market?.let { marketRecommendations: SuggestedPricesModel.Market ->
            if (marketRecommendations.recommended != null) {
                binding.vehiclePricingSuggestedAverage.text = getString(R.string.pound_quantity_rounded, marketRecommendations.recommended)
            }

            if (marketRecommendations.recommendedLower != null) {
                binding.vehiclePricingSuggestedMinumum.text = getString(R.string.pound_quantity_rounded, marketRecommendations.recommendedLower)
            }

            if (marketRecommendations.recommendedUpper != null) {
                binding.vehiclePricingSuggestedMaximum.text = getString(R.string.pound_quantity_rounded, marketRecommendations.recommendedUpper)
            }
        }
    }

    private fun setNewPriceToScreen(newPrice: Float) {
        // Rounds to a whole number, so 24.6 is shown as "25".
        binding.vehiclePricingCurrentPrice.setText(newPrice.roundToInt().toString())
    }

    private fun getCurrentPrice() : Float? {
        // Keeps digits only, so "£25" parses as 25.0 and a minus sign is dropped. Text with no
        // digits gives null, and every caller then does nothing.
        return binding.vehiclePricingCurrentPrice.text?.filter { it.isDigit() }?.toString()?.toFloatOrNull()
    }

    private fun onMinusClick() {
        // A null price makes the minus and plus buttons do nothing; each press moves the price by
        // exactly 1.
        getCurrentPrice()?.let { price ->
            updateScreenForNewPrice(price - 1f, InputType.MINUS_BUTTON)
        }
    }

    private fun onPlusClick() {
        getCurrentPrice()?.let { price ->
            updateScreenForNewPrice(price + 1f, InputType.POSITIVE_BUTTON)
        }
    }

    private fun onSaveClick() {
        updatePrice()
    }

    private fun updatePrice() {
        getCurrentPrice()?.let { price ->
            viewModel.updatePrice(price)
        }
    }

    private fun updateScreenForNewPrice(updatedPrice: Float, inputType: InputType) {
        // Without a loaded vehicle nothing changes, not even the shown text.
        val vehicle = viewModel.vehicle ?: return
        val lowerPriceLimit = vehicle.suggestedPrices?.market?.limitLower
        val upperPriceLimit = vehicle.suggestedPrices?.market?.limitUpper
        val upperRecommendation = vehicle.suggestedPrices?.market?.recommendedUpper
        // Read from recommended, not recommendedLower, so the exclusion band in the "close" branch
        // is measured from the recommended price.
        val lowerRecommendation = vehicle.suggestedPrices?.market?.recommended

        // Stops a minus press at 0 from showing -1.
        if (updatedPrice < 0f) {
            return
        }

        // Exact float match. With limitLower 20, pressing minus at 21 gives 20, which is shown,
        // warned about, and the minus button is disabled.
        if (lowerPriceLimit != null && lowerPriceLimit == updatedPrice) {
            // Typed text is already on screen, so only button steps rewrite it.
            if (inputType != InputType.EDIT_TEXT) {
                setNewPriceToScreen(updatedPrice)
            }
            showBelowMinimumAmountWarning()
            disableMinusButton()
            enablePlusButton()
            return
        }

        if (upperPriceLimit != null && upperPriceLimit == updatedPrice) {
            if (inputType != InputType.EDIT_TEXT) {
                setNewPriceToScreen(updatedPrice)
            }
            showAboveMaximumAmountWarning()
            enableMinusButton()
            disablePlusButton()
            return
        }

        // The branches are tried in order, and the first match wins. With limitLower 20, a typed
        // 15 falls in 0..19 and warns. Neither out-of-range branch calls setNewPriceToScreen, so
        // the text is left as it was. The plus button skips this check, so it can step up from
        // below the minimum into the later branches.
        if (inputType != InputType.POSITIVE_BUTTON &&
                lowerPriceLimit != null && updatedPrice in 0f..lowerPriceLimit - 1) {
            showBelowMinimumAmountWarning()
            disableMinusButton()
            enablePlusButton()
        } else if (inputType != InputType.MINUS_BUTTON && upperPriceLimit != null &&
                updatedPrice > upperPriceLimit) {
            showAboveMaximumAmountWarning()
            enableMinusButton()
            disablePlusButton()
        } else if (upperRecommendation != null && upperPriceLimit != null &&
                upperRecommendation + 1 <= updatedPrice && updatedPrice <= upperPriceLimit) {
            // Reached between recommendedUpper + 1 and limitUpper inclusive. For example, with
            // recommendedUpper 40 and limitUpper 50, a price of 45 lands here.
            if (inputType != InputType.EDIT_TEXT) {
                setNewPriceToScreen(updatedPrice)
            }
            showAboveRecommendedLimitWarning()
            enableMinusButton()
            enablePlusButton()
        } else if (upperRecommendation != null && lowerRecommendation != null &&
                // Near the recommended maximum, unless still close to the recommended price
                !(lowerRecommendation <= updatedPrice && updatedPrice <= lowerRecommendation + 5) &&
                upperRecommendation - 5 <= updatedPrice && updatedPrice <= upperRecommendation) {
            // With recommended 30 and recommendedUpper 40, a price of 37 lands here. A price of 33
            // lies within 30..35 and goes to the final branch, so no warning shows there.
            if (inputType != InputType.EDIT_TEXT) {
                setNewPriceToScreen(updatedPrice)
            }
            showCloseToRecommendedLimitWarning()
            enableMinusButton()
            enablePlusButton()
        } else {
            if (inputType != InputType.EDIT_TEXT) {
                setNewPriceToScreen(updatedPrice)
            }
            clearAllWarnings()
            enableMinusButton()
            enablePlusButton()
        }
    }

    private fun clearAllWarnings() {
        // Undoes every warning state: it hides both warnings, shows the margin again and restores
        // the saved typefaces.
        binding.vehiclePricingOutsideOfBoundsWarning.visibility = View.GONE
        binding.vehiclePricingCloseToRecommendedMaxWarning.visibility = View.GONE
        binding.vehiclePricingMargin.visibility = View.VISIBLE
        binding.vehiclePricingSuggestedMaximumTitle.typeface = suggestedMaximumTitleTypeface
        binding.vehiclePricingSuggestedMaximum.typeface = suggestedMaximumTypeface
    }

    private fun showCloseToRecommendedLimitWarning() {
        // The margin is hidden while any warning is visible and shown again only by
        // clearAllWarnings.
        binding.vehiclePricingCloseToRecommendedMaxWarning.visibility = View.VISIBLE
        binding.vehiclePricingOutsideOfBoundsWarning.visibility = View.GONE
        binding.vehiclePricingMargin.visibility = View.GONE
    }

    private fun showAboveRecommendedLimitWarning() {
        showCloseToRecommendedLimitWarning()
        // Resources.getFont needs API 26. Older devices get the warning without the bold text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.vehiclePricingSuggestedMaximumTitle.typeface = resources.getFont(R.font.fontfabric_panton_bold)
            binding.vehiclePricingSuggestedMaximum.typeface = resources.getFont(R.font.fontfabric_panton_bold)
        }
    }

    /**
     * The returned view is ignored by every caller in this class.
     */
    private fun showBelowMinimumAmountWarning(): TextView {
        binding.vehiclePricingCloseToRecommendedMaxWarning.visibility = View.GONE
        binding.vehiclePricingMargin.visibility = View.GONE

        val vehicle = viewModel.vehicle
        // Puts the lower limit into the message, and falls back to the generic text when the
        // vehicle or its limit is missing.
        val warningStringResult = vehicle?.suggestedPrices?.market?.limitLower?.let { limit ->
            getString(R.string.vehicle_pricing_below_minimum_amount_warning, limit)
        } ?: getString(R.string.vehicle_pricing_below_minimum_amount_warning_default)

        binding.vehiclePricingOutsideOfBoundsWarning.text = warningStringResult
        binding.vehiclePricingOutsideOfBoundsWarning.visibility = View.VISIBLE
        return binding.vehiclePricingOutsideOfBoundsWarning
    }

    private fun showAboveMaximumAmountWarning() {
        val vehicle = viewModel.vehicle
        // Same fallback as the minimum warning, using limitUpper instead.
        val warningStringResult = vehicle?.suggestedPrices?.market?.limitUpper?.let { limit ->
            getString(R.string.vehicle_pricing_above_maximum_amount_warning, limit)
        } ?: getString(R.string.vehicle_pricing_above_maximum_amount_warning_default)

        binding.vehiclePricingOutsideOfBoundsWarning.text = warningStringResult

        binding.vehiclePricingOutsideOfBoundsWarning.visibility = View.VISIBLE
        binding.vehiclePricingCloseToRecommendedMaxWarning.visibility = View.GONE
        binding.vehiclePricingMargin.visibility = View.GONE
    }

    private fun setListeners() {
        binding.vehiclePricingMinusButton.setOnClickListener { onMinusClick() }
        binding.vehiclePricingPlusButton.setOnClickListener { onPlusClick() }
        binding.vehiclePricingBottomButton.setOnClickListener { onSaveClick() }
        // Only the IME Done action checks the typed value. Returning false leaves the event
        // unconsumed, so the default editor action still runs.
        binding.vehiclePricingCurrentPrice.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Passed as EDIT_TEXT so the branches leave the user's typing untouched.
                getCurrentPrice()?.let { price ->
                    updateScreenForNewPrice(price, InputType.EDIT_TEXT)
                }
            }
            false
        }
    }

    /**
     * Together with the flags, makes each enable or disable call safe to repeat on every update.
     */
    private fun disableMinusButton() {
        if (isMinusButtonDisabled) {
            return
        }
        binding.vehiclePricingMinusButton.isEnabled = false
        isMinusButtonDisabled = true
    }

    private fun disablePlusButton() {
        if (isPlusButtonDisabled) {
            return
        }
        binding.vehiclePricingPlusButton.isEnabled = false
        isPlusButtonDisabled = true
    }

    private fun enableMinusButton() {
        if (!isMinusButtonDisabled) {
            return
        }
        binding.vehiclePricingMinusButton.isEnabled = true
        isMinusButtonDisabled = false
    }

    private fun enablePlusButton() {
        if (!isPlusButtonDisabled) {
            return
        }
        binding.vehiclePricingPlusButton.isEnabled = true
        isPlusButtonDisabled = false
    }

    /**
     * Tells updateScreenForNewPrice where the value came from. Button steps need the text
     * rewritten and typing does not. Which button was pressed also decides whether the
     * out-of-range checks apply.
     */
    private enum class InputType {
        MINUS_BUTTON, POSITIVE_BUTTON, EDIT_TEXT
    }
}
