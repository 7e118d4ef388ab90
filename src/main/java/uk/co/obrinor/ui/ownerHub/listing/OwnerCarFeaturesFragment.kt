/*
 * Connects the shared feature-selection screen to the owner's vehicle by forwarding its fetch, add
 * and remove hooks to the OwnersCarViewModel that the activity holds. Checked-state changes go
 * into the view model's temporary list, not into the fragment. The fragment watches the view
 * model's feature list and passes each new copy to the base class. A primary-button click event
 * from the view model makes it save the features.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.ownerCarSharedScreens.OwnerCarFeaturesBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.NavigationUtils

class OwnerCarFeaturesFragment : OwnerCarFeaturesBaseFragment(){
    /**
     * activityViewModels gives this fragment the view model instance that the activity and its
     * other fragments share.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    override fun getCarTitle(): String {
        // Uses the generic owner-car string when no vehicle has been loaded yet.
        return viewModel.vehicle?.title ?: getString(R.string.owner_car)
    }

    override fun isTitleVisible(): Boolean {
        return false
    }

    override fun getListOfPotentialFeaturesWithCheckedStatus() {
        viewModel.getListOfPotentialFeaturesWithCheckedStatus()
    }

    override fun addFeatureToTempList(featureId: Int) {
        viewModel.addFeatureToTempList(featureId)
    }

    override fun removeFeatureFromTempList(featureId: Int) {
        viewModel.removeFeatureFromTempList(featureId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Each emission is copied into a new mutable list before the base class handles it.
            potentialFeaturesWithCheckedStatusLiveData.observe(viewLifecycleOwner) { handleCheckableFeatures(it.toMutableList()) }
            primaryButtonClickEventLiveData.observe(viewLifecycleOwner, ::handleOuterSaveButtonEvent)
            // The primary button is enabled as soon as the observers are attached.
            onPrimaryButtonStateUpdate(true)
        }
    }

    private fun handleOuterSaveButtonEvent(event: Event<Boolean>) {
        // Only non-null content starts the update, and the Boolean value itself is never read.
        event.getContentIfNotHandled()?:return
            viewModel.updateVehiclesFeatures()
    }
}
