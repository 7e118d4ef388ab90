/*
 * Adapts the shared car-location chooser to the owner's vehicle. It reads the current parking
 * location from the activity-scoped OwnersCarViewModel and feeds the owner's location list into
 * the base screen. It sends a new selection and each save-button state change back to that view
 * model.
 */
package uk.co.obrinor.ui.ownerHub.location

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.ChooseCarLocationBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel

class OwnerCarChooseCarLocationFragment : ChooseCarLocationBaseFragment() {

    private val viewModel: OwnersCarViewModel by activityViewModels()

    private fun handleLocationList(locations: List<HiyaLocationModel>) {
        setCarLocationList(locations)
    }

    /**
     * Returns null while the vehicle has not been loaded into the view model.
     */
    override fun getCarsCurrentLocationId(): Long? {
        return viewModel.vehicle?.parkingLocationId
    }

    override fun onUserSelectsNewLocation(locationId: Long) {
        viewModel.updateVehiclesLocation(locationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.ownersLocationListLiveData.observe(viewLifecycleOwner, ::handleLocationList)
        // The list is requested only when the LiveData has no value yet; on later views the
        // observer above receives the cached list instead.
        if (viewModel.ownersLocationListLiveData.value == null) {
            viewModel.fetchOwnersLocationList()
        }
    }

    override fun openAddNewAddressScreen() {
        val action =
            OwnerCarChooseCarLocationFragmentDirections.actionNavigationChooseCarToOuterSaveButton(
                3
            )
        navigateSafe(action)
    }

    override fun updateSaveButton(canSave: Boolean) {
        viewModel.onPrimaryButtonStateUpdate(canSave)
    }
}
