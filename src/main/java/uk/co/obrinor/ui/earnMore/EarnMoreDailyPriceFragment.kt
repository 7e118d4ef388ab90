/*
 * Binds the shared daily-price screen to the activity-scoped owner vehicles view model. Each price
 * lookup, save check, warning and update is forwarded to a view-model method scoped to the
 * selected vehicle. Screen state flows from dailyPriceScreenStateLiveData into
 * setDailyPriceScreenState. The result of an update returns as a one-shot event on
 * dialogActionOutcomeEventLiveData. Success leaves for the earn-more menu, while failure keeps the
 * user here with an inline warning.
 */
package uk.co.obrinor.ui.earnMore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice.DailyPriceBaseFragment
import uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice.DailyPriceScreenState
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel
import uk.co.obrinor.utilities.Popups

class EarnMoreDailyPriceFragment : DailyPriceBaseFragment() {

    private val viewModel: OwnerVehiclesViewModel by activityViewModels()

    /**
     * The base screen calls these four overrides, and each answer depends on the vehicle currently
     * selected in the shared view model.
     */
    override fun getDailyPriceFromOptionSelected(optionSelected: DailyPriceScreenState.OptionSelected?): Int? {
        return viewModel.getDailyPriceFromOptionSelectedForSelectedVehicle(optionSelected)
    }

    override fun canUserSaveDailyPriceAmount(dailyPrice: Int?): Boolean {
        return viewModel.canUserSaveDailyPriceAmountForSelectedVehicle(dailyPrice)
    }

    override fun getDailyPriceWarningMessage(dailyPrice: Int?): DailyPriceScreenState.WarningMessage? {
        return viewModel.getDailyPriceWarningMessageForSelectedVehicle(dailyPrice)
    }

    override fun updateDailyPrice(price: Int?) {
        viewModel.updateDailyPriceForSelectedVehicle(price)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.dailyPriceScreenStateLiveData.observe(viewLifecycleOwner) {
            setDailyPriceScreenState(it)
        }
        viewModel.dialogActionOutcomeEventLiveData.observe(viewLifecycleOwner) { outcome ->
            handleUpdateDailyPriceActionOutcome(outcome)
        }
        // Both observers are registered before the fetch is requested.
        viewModel.fetchDetailsForScreenStateIfRequired()
    }

    /**
     * Because the event is consumed once, a recreated view does not navigate or toast again for
     * the same outcome.
     */
    private fun handleUpdateDailyPriceActionOutcome(event: Event<ActionOutcome>) {
        event.getContentIfNotHandled()?.let {
            hideLoadingOnButton()

            // Unlike the availability screen, a failure here sets a warning message rather than
            // opening a popup. It falls back to the daily-price error string when the outcome text
            // resolves to null.
            when (it){
                is ActionOutcome.SuccessfulOutcome -> {
                    if(it is ActionOutcome.SuccessfulOutcomeWithMessage) {
                        Popups.showToastMessage(
                            activity,
                            getString(it.messageResId),
                            "SHORT"
                        )
                    }

                    // Navigation happens after any success, whether or not a toast was shown.
                    navigateSafe(R.id.action_edit_daily_price_to_earn_more_menu)
                }
                is ActionOutcome.FailedOutcomeWithMessage -> setWarningMessage(
                    TextToDisplay.getStringFromTextToDisplay(
                        it.messageToDisplay,
                        resources
                    )
                        ?: getString(R.string.error_message_fetching_daily_price)
                )
            }
        }
    }
}
