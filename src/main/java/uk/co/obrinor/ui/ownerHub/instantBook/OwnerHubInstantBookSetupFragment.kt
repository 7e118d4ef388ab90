/*
 * Adapts the shared instant-book setup screen to the owner hub. Permission requests go to an
 * OwnersCarViewModel shared with the host activity. Its action outcome events are observed once
 * the view exists, and popups are shown through the host activity.
 */
package uk.co.obrinor.ui.ownerHub.instantBook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.ui.ownerCarSharedScreens.instantBook.InstantBookSetupOuterBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity
import uk.co.obrinor.utilities.NavigationUtils

class OwnerHubInstantBookSetupFragment : InstantBookSetupOuterBaseFragment() {

    /**
     * Activity-scoped, so the host activity and its other fragments share this same instance.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set right transition animations for this Fragment
        with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, the observer is removed when the view is destroyed, so a
        // recreated view does not register a duplicate.
        super.onViewCreated(view, savedInstanceState)

        // listen to the outcome of updating the ib availability by user in current car
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleIbUpdatedActionOutcome)
    }

    override fun requestInstantBookUpdatePermission() {
        viewModel.requestInstantBookUpdatePermission()
    }

    /**
     * With any other host activity the safe cast yields null and no popup appears.
     */
    override fun showActionSuccessfulPopup(
        titleRes: Int,
        messageRes: Int
    ) {
        (activity as? OwnersVehicleInfoActivity)?.openActionSuccessfulPopup(
            titleRes,
            messageRes,
            1
        )
    }

    override fun showErrorPopupToDisplay(popupToDisplay: PopupToDisplay) {
        (activity as? OwnersVehicleInfoActivity)?.showErrorPopupToDisplay(popupToDisplay)
    }

}
