/*
 * Feeds the shared car-description screen from an owner's vehicle held in an activity-scoped
 * OwnersCarViewModel, which supplies the initial description and title. The fragment reports its
 * primary-button enabled state to that view model, and when the view model emits a primary-button
 * click event, it sends the current description input back through updateDescription.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.ownerCarSharedScreens.OwnerCarDescriptionBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.utilities.NavigationUtils

class OwnerVehicleDescriptionFragment : OwnerCarDescriptionBaseFragment(){

    private val viewModel : OwnersCarViewModel by activityViewModels()

    override fun getInitialCarDescription(): String? {
        return viewModel.vehicle?.description
    }

    override fun getCarTitle(): String {
        // Falls back to a string resource while no vehicle is loaded.
        return viewModel.vehicle?.title ?: getString(R.string.empty_string)
    }

    override fun isTitleVisible(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.vehicleLiveData.observe(viewLifecycleOwner, this::handleVehicleEvent)
        // Uses the cached vehicle when present; otherwise it requests the details, and the result
        // arrives through the observer registered just above.
        viewModel.vehicle?.also(this::updateScreen) ?: kotlin.run {
            viewModel.getOwnersVehicleDetails()
        }
        viewModel.primaryButtonClickEventLiveData
            .observe(viewLifecycleOwner, this::handleOuterSaveButtonEvent)
    }

    override fun changePrimaryButtonEnabledStatus(enabledStatus: Boolean) {
        viewModel.onPrimaryButtonStateUpdate(isButtonEnabled = enabledStatus)
    }

    private fun updateScreen(model: OwnerVehicleModel){
    }


    private fun handleVehicleEvent(event: Event<OwnerVehicleModel>){
        event.contentIfNotHandled?.also(this::updateScreen)
    }

    private fun handleOuterSaveButtonEvent(event: Event<Boolean>){
        // Only event content not yet handled triggers a save, so a click that was already handled
        // is not saved again.
        event.contentIfNotHandled?.also {
            viewModel.updateDescription(getDescriptionInput())
        }
    }

}
