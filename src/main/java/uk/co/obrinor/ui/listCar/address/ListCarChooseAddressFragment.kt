/*
 * Shows the owner's saved locations so that one can be chosen as the car's parking spot while
 * listing it, using the activity-scoped ListCarViewModel. The list comes from
 * ownersLocationListLiveData: a value already held is applied at once, otherwise a fetch is
 * started and the observer applies the result when it arrives. Choosing a location enables the
 * activity's primary button. Pressing that button stores the choice through updateLocationForCar
 * and moves on to the terms screen. Adding a new address opens the add-location screen.
 */
package uk.co.obrinor.ui.listCar.address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.listCar.ListCarActivity
import uk.co.obrinor.ui.listCar.ListCarViewModel
import uk.co.obrinor.ui.ownerCarSharedScreens.ChooseCarLocationBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class ListCarChooseAddressFragment() : ChooseCarLocationBaseFragment() {

    private val viewModel by activityViewModels<ListCarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(NavigationUtils) { addTransitionRulesForFadeThroughToStartFragment() }
    }

    /**
     * Preselects the location chosen earlier in this flow and falls back to the vehicle's stored
     * parking location; the result is null when neither exists.
     */
    override fun getCarsCurrentLocationId(): Long? =
        viewModel.selectedLocationId ?: viewModel.vehicle?.parkingLocationId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.ownersLocationListLiveData.observe(viewLifecycleOwner, ::handleLocationList)
        // Reading the held value decides whether a fetch is needed; passing false to
        // fetchOwnersLocationList is left to the view model to interpret.
        val locationList = viewModel.ownersLocationListLiveData.value
        if (locationList == null) {
            // Will trigger fetching the list.
            viewModel.fetchOwnersLocationList(false)
        } else {
            // The list is already available. Updating the locations.
            setCarLocationList(locationList)
        }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

    override fun updateSaveButton(enable: Boolean) {
        (activity as? ListCarActivity)?.changePrimaryButtonEnabledStatus(enable)
    }

    /**
     * The chosen id is not stored here; getSelectedLocation reads the choice back when the primary
     * button fires.
     */
    override fun onUserSelectsNewLocation(selectedLocationId: Long) {
        (activity as? ListCarActivity)?.changePrimaryButtonEnabledStatus(true)
    }

    override fun openAddNewAddressScreen() {
        navigateSafe(
            R.id.action_listCar_openListCarAddNewLocationFragment
        )
    }

    private fun handleLocationList(onlineOwnersLocationList: List<HiyaLocationModel>) {
        setCarLocationList(onlineOwnersLocationList)
    }

    /**
     * Only an unhandled event saves and navigates, so a redelivered press neither stores the
     * location again nor opens the terms screen twice.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            val chosenLocation = getSelectedLocation()
            viewModel.updateLocationForCar(chosenLocation)

            navigateSafe(
                R.id.action_listCar_openListCarTermsFragment
            )
        }
    }
}
