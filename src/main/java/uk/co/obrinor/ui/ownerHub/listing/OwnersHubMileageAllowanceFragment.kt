/*
 * Shows the owner's mileage allowance editor on top of the shared base fragment, using data from
 * the activity-scoped OwnersCarViewModel. When the view is created, it subscribes to the vehicle
 * stream and the dialog-outcome stream. It then fills the form from an already loaded vehicle, or
 * asks the view model to load one, which then arrives through the vehicle stream. Saving passes
 * the chosen mileage to the view model, and closing navigates to car details.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.MileageAllowanceBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel

class OwnersHubMileageAllowanceFragment: MileageAllowanceBaseFragment() {

    /**
     * Scoped to the activity, so a vehicle already loaded by other owner-hub screens is reused
     * here instead of fetched again.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.vehicleLiveData.observe(viewLifecycleOwner, ::handleVehicleEvent)
        viewModel.dialogActionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleUpdateMileageActionOutcomeEvent)

        // Observers are registered before this branch, so a vehicle fetched here still reaches the
        // form.
        when (val vehicle = viewModel.vehicle) {
            null -> viewModel.getOwnersVehicleDetails()
            else -> updateMileageAllowance(vehicle)
        }
    }

    private fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {
        event.contentIfNotHandled?.let { updateMileageAllowance(it) }
    }

    private fun handleUpdateMileageActionOutcomeEvent(event: Event<ActionOutcome>) {
        event.contentIfNotHandled?.let { handleUpdateMileageActionOutcome(it) }
    }

    override fun closeMileageAllowancePopup() {
        navigateSafe(R.id.action_ownersMileageAllowanceFragment_to_ownersCarDetailsFragment)
    }

    override fun updateMileageAllowance(mileage: Int) {
        viewModel.updateMileageAllowance(mileage)
    }
}
