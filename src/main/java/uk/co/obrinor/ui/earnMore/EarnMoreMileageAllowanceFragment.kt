/*
 * Lets an owner set the mileage allowance of the vehicle selected in the activity-scoped
 * OwnerVehiclesViewModel, reusing the screen logic of MileageAllowanceBaseFragment. The view model
 * receives the new value through updateMileageAllowance. The result returns as an Event on
 * dialogActionOutcomeEventLiveData and is passed to the inherited outcome handler. Observers are
 * registered before any fetch so no emission is missed.
 */
package uk.co.obrinor.ui.earnMore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.MileageAllowanceBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel

class EarnMoreMileageAllowanceFragment: MileageAllowanceBaseFragment() {

    //region//View Model
    private val viewModel: OwnerVehiclesViewModel by activityViewModels()
    //endregion//View Model

    private fun handleUpdateMileageActionOutcomeEvent(actionOutcomeEvent: Event<out ActionOutcome>) {
        // The inherited handler runs only when getContentIfNotHandled returns non-null content.
        actionOutcomeEvent.getContentIfNotHandled()?.let(::handleUpdateMileageActionOutcome)
    }

    override fun closeMileageAllowancePopup() {
        navigateSafe(R.id.action_pop_to_ownerSideHomeFragment) //close popup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dialogActionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleUpdateMileageActionOutcomeEvent)
        viewModel.selectedVehicleLiveData.observe(viewLifecycleOwner, this::updateMileageAllowance)

        // A fetch happens only while the shared view model has no vehicle, because LiveData
        // already hands an existing value to the observer registered above.
        if (viewModel.selectedVehicleLiveData.value == null)
            viewModel.getSelectedVehicle()
    }

    override fun updateMileageAllowance(mileageAllowance: Int) {
        viewModel.updateMileageAllowanceForSelectedVehicle(mileageAllowance)
    }
}
