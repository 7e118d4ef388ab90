/*
 * Holds the daily price screen's suggested prices, selected option, warning and save state, and
 * derives them from an OwnerVehicleModel. The companion functions map a stored daily price to a
 * suggested option or a custom amount, map an option back to a price, and choose a warning for an
 * amount. Each suggested price is read from marketForDailyPrices and rounded with roundToInt, so
 * options and stored prices compare as whole numbers. The functions keep no state and can be
 * called in any order.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice

import androidx.annotation.StringRes
import kotlin.math.roundToInt
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.OwnerVehicleModel

data class DailyPriceScreenState(
    val suggestedMinimum: Int?,
    val suggestedMaximum: Int?,
    val suggestedAverage: Int?,
    val optionSelected: OptionSelected?,
    val warningMessage: WarningMessage?,
    val isSaveButtonEnabled: Boolean,
) {
    interface OptionSelected {
        object SuggestedMinimum: OptionSelected
        object SuggestedMaximum: OptionSelected
        object SuggestedAverage: OptionSelected
        data class CustomAmount(val customAmount: Int): OptionSelected
    }

    data class WarningMessage(@StringRes val messageResId: Int, @StringRes val messageArg: Int?)

    companion object {
        /**
         * Suggested options yield null when the model or any link in the suggestedPrices chain is
         * null; a CustomAmount returns its own value whatever the model holds.
         */
        fun getDailyPriceFromOptionSelected(
            model: OwnerVehicleModel?,
            optionSelected: OptionSelected?,
        ): Int? {
            val suggestedMinimum =
                model
                    ?.suggestedPrices
                    ?.marketForDailyPrices
                    ?.recommendedLower
                    ?.roundToInt()
            val suggestedMaximum =
                model
                    ?.suggestedPrices
                    ?.marketForDailyPrices
                    ?.recommendedUpper
                    ?.roundToInt()
            val suggestedAverage =
                model
                    ?.suggestedPrices
                    ?.marketForDailyPrices
                    ?.recommended
                    ?.roundToInt()
            // OptionSelected is a plain interface, so this when needs an else branch, which gives
            // null for a null option or any other implementation.
            return when (optionSelected) {
                is OptionSelected.SuggestedMinimum -> suggestedMinimum
                is OptionSelected.SuggestedMaximum -> suggestedMaximum
                is OptionSelected.SuggestedAverage -> suggestedAverage
                is OptionSelected.CustomAmount -> optionSelected.customAmount
                else -> null
            }
        }

        fun getDailyPriceWarningMessage(
            model: OwnerVehicleModel?,
            amountSelected: Int?,
        ): WarningMessage? {
            val suggestedMaximum =
                model
                    ?.suggestedPrices
                    ?.marketForDailyPrices
                    ?.recommendedUpper
                    ?.roundToInt()
            val maximumCap =
                model
                    ?.suggestedPrices
                    ?.marketForDailyPrices
                    ?.limitUpper
            val minimumFloor =
                model
                    ?.suggestedPrices
                    ?.marketForDailyPrices
                    ?.limitLower
            // The cap and floor are compared unrounded; the suggested maximum is rounded like the option offered.
            val aboveMaximumCap = amountSelected != null && maximumCap != null && (amountSelected > maximumCap)
            val aboveMaximumSuggested = amountSelected != null && suggestedMaximum != null && (amountSelected > suggestedMaximum)
            val belowMinimumFloor = amountSelected != null && minimumFloor != null && (amountSelected < minimumFloor)

            // Each flag above is already false for a null amount, so this return only makes "no
            // amount, no warning" explicit.
            if (amountSelected == null) {
                return null
            }
            // The branches are checked in order, so the cap warning takes priority over the
            // suggested one. With recommendedUpper 80.4 (rounded to 80), limitUpper 120.0 and
            // limitLower 20.0: 100 gives the above-suggested warning, 130 the above-cap warning,
            // and 15 the below-floor warning.
            return when {
                aboveMaximumCap -> WarningMessage(R.string.daily_price_warning_above_maximum_cap, null)
                aboveMaximumSuggested -> WarningMessage(R.string.daily_price_warning_above_maximum_suggested, null)
                belowMinimumFloor -> WarningMessage(R.string.daily_price_warning_below_minimum_floor, null)
                else -> null
            }
        }

        fun getOptionSelected(vehicle: OwnerVehicleModel): OptionSelected? {
            val currentDailyPrice =
                vehicle.prices?.daily?.roundToInt()
            val suggestedMinimum =
                vehicle
                    .suggestedPrices
                    ?.marketForDailyPrices
                    ?.recommendedLower
                    ?.roundToInt()
            val suggestedMaximum =
                vehicle
                    .suggestedPrices
                    ?.marketForDailyPrices
                    ?.recommendedUpper
                    ?.roundToInt()
            val suggestedAverage =
                vehicle
                    .suggestedPrices
                    ?.marketForDailyPrices
                    ?.recommended
                    ?.roundToInt()
            // With no stored daily price, no option is preselected.
            if (currentDailyPrice == null) {
                return null
            }
            // The subject is compared by equality against each branch in turn, so the first match
            // wins: if the minimum and average both round to 50, a price of 49.6 (rounded to 50)
            // selects SuggestedMinimum. A null suggestion never equals the non-null price, so a
            // missing suggestion falls through to CustomAmount.
            return when (currentDailyPrice) {
                suggestedMinimum -> OptionSelected.SuggestedMinimum
                suggestedMaximum -> OptionSelected.SuggestedMaximum
                suggestedAverage -> OptionSelected.SuggestedAverage
                else -> OptionSelected.CustomAmount(currentDailyPrice)
            }
        }
    }
}
