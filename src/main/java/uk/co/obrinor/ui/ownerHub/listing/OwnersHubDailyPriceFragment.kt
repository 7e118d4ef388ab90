/*
 * Shows the owner hub daily price screen, passing each base-fragment hook to an activity-scoped
 * OwnersCarViewModel. onViewCreated observes screen state and action-outcome events, then asks the
 * view model to fetch details if it needs to. A save goes out through updateDailyPrice, and the
 * result comes back as an Event, which handleUpdateDailyPriceActionOutcome reads. That handler
 * stops the button's loading state. On success it may show a toast and then navigates to the
 * listing fragment; a failure with a message shows a warning instead.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice.DailyPriceBaseFragment
import uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice.DailyPriceScreenState
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.Popups

class OwnersHubDailyPriceFragment : DailyPriceBaseFragment() {

    /**
     * activityViewModels shares one instance with the other fragments in the activity, so its
     * state outlives this fragment's view.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so both observers are dropped when the view is destroyed and
        // re-added on recreation.
        viewModel.dailyPriceScreenStateLiveData.observe(viewLifecycleOwner, ::setDailyPriceScreenState)
        viewModel.dialogActionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleUpdateDailyPriceActionOutcome)
        // Called after the observers are registered, so a result posted by the fetch reaches them.
        viewModel.fetchDetailsForDailyPriceScreenStateIfRequired()
    }

    /**
     * This and the three overrides below hold no logic of their own; all pricing rules live in the
     * view model.
     */
    override fun updateDailyPrice(dailyPriceAmountToSet: Int?) {
        viewModel.updateDailyPrice(dailyPriceAmountToSet)
    }

    override fun getDailyPriceFromOptionSelected(optionSelected: DailyPriceScreenState.OptionSelected?): Int? =
        viewModel.getDailyPriceFromOptionSelected(optionSelected)

    override fun getDailyPriceWarningMessage(dailyPrice: Int?): DailyPriceScreenState.WarningMessage? =
        viewModel.getDailyPriceWarningMessage(dailyPrice)

    override fun canUserSaveDailyPriceAmount(chosenDailyPriceValueFromUi: Int?): Boolean =
        viewModel.canUserSaveDailyPriceAmount(chosenDailyPriceValueFromUi)

    @VisibleForTesting
    fun handleUpdateDailyPriceActionOutcome(
        actionOutcome: Event<ActionOutcome>,
    ) {
        // The block runs only when getContentIfNotHandled returns non-null.
        actionOutcome.getContentIfNotHandled()?.let { action ->
            hideLoadingOnButton()
            if (action is ActionOutcome.SuccessfulOutcome) {
                // Only this outcome adds a toast; every SuccessfulOutcome navigates back to the
                // listing.
                if (action is ActionOutcome.SuccessfulOutcomeWithMessage) {
                    Popups.showToastMessage(
                        activity,
                        getString(action.messageResId),
                        "SHORT",
                    )
                }
                navigateSafe(R.id.action_owners_hub_daily_price_fragment_to_owner_car_flow_listing_listing_fragment)
            } else if (action is ActionOutcome.FailedOutcomeWithMessage) {
                // The warning is set only when the text resolves to a non-null string.
                TextToDisplay.getStringFromTextToDisplay(
                    action.messageToDisplay,
                    resources,
                )?.let { setWarningMessage(it) }
            }
        }
    }
}
