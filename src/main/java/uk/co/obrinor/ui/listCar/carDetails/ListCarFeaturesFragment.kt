/*
 * Drives the car-features step of the list-car flow from a ListCarViewModel scoped to the host
 * activity. It observes four LiveData streams, then asks the view model to load the owner's
 * vehicle. Feature lists go to the base class's handleCheckableFeatures. Primary-button and
 * save-and-exit events both call updateVehicleWithFeatureList, and an update-vehicle event opens
 * the pricing screen. Checkbox changes are passed to the view model's temporary feature list.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.listCar.ListCarViewModel
import uk.co.obrinor.ui.ownerCarSharedScreens.OwnerCarFeaturesBaseFragment

class ListCarFeaturesFragment : OwnerCarFeaturesBaseFragment() {

    /**
     * Scoping to the activity shares one view model instance with other fragments in the same
     * activity.
     */
    private val viewModel: ListCarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.potentialFeaturesWithCheckedStatusLiveData.observe(viewLifecycleOwner) {
            handleCheckableFeatures(it.toMutableList())
        }
        viewModel.updateVehicleEventLiveData.observe(viewLifecycleOwner) {
            handleUpdateVehicleEvent(it)
        }
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner) {
            handleSaveAndExitEvent(it)
        }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }

        viewModel.getOwnersVehicleDetails()

    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>){
        // Acts only when contentIfNotHandled returns non-null; the Boolean content itself is
        // ignored.
        event.contentIfNotHandled?.let {
            viewModel.updateVehicleWithFeatureList()
        }
    }

    private fun handleSaveAndExitEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            viewModel.updateVehicleWithFeatureList(saveAndExit = true)
        }
    }

    private fun handleUpdateVehicleEvent(event: Event<OwnerVehicleModel>) {
        event.contentIfNotHandled?.let {
            navigateSafe(R.id.listCarPricingFragment)
        }
    }

    override fun isTitleVisible(): Boolean = true

    /**
     * Falls back to the your_car string when no vehicle is loaded or its title is null.
     */
    override fun getCarTitle(): String = viewModel.vehicle?.title ?: getString(R.string.your_car)

    override fun getListOfPotentialFeaturesWithCheckedStatus() {
        viewModel.getListOfPotentialFeaturesWithCheckedStatus()
    }

    override fun removeFeatureFromTempList(featureId: Int) {
        viewModel.removeFeatureFromTempList(featureId)
    }

    override fun addFeatureToTempList(featureId: Int) {
        viewModel.addFeatureToTempList(featureId)
    }

}
