/*
 * Supplies the owner-side hooks that InstantBookSetupOuterBaseFragment calls. Permission requests
 * go to the activity-scoped OwnerVehiclesViewModel, success popups open through the navigation
 * graph, and errors go to the hosting activity. Outcomes of view-model actions come back through
 * actionOutcomeEventLiveData, which is observed in onViewCreated before the selected vehicle is
 * requested.
 */
package uk.co.obrinor.ui.earnMore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavOwnerSideDirections
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.instantBook.InstantBookSetupOuterBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel

class EarnMoreInstantBookSetupFragment : InstantBookSetupOuterBaseFragment() {

    //SharedViewModel
    private val viewModel: OwnerVehiclesViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner stops delivery when the view is destroyed, so the
        // inherited handler never runs against a dead view.
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleIbUpdatedActionOutcome)
        viewModel.getSelectedVehicle()
    }

    override fun requestInstantBookUpdatePermission() {
        viewModel.requestInstantBookUpdatePermissionForSelectedVehicle()
    }

    override fun showActionSuccessfulPopup(titleResId: Int, messageResId: Int) {
        val action = NavOwnerSideDirections.goToOwnerActionSuccessfulPopup(
            titleResId,
            messageResId,
            0
        )
        navigateSafe(action)
    }

    /**
     * If the host activity does not implement OwnerSideActivityContract, the safe cast yields null
     * and no error popup is shown.
     */
    override fun showErrorPopupToDisplay(popupToDisplay: PopupToDisplay) {
        (activity as? OwnerSideActivityContract)?.displayErrorPopupText(popupToDisplay)
    }
}
