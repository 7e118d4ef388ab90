/*
 * Gives the shared description screen base the listing flow's title, starting description and
 * primary-button control. It also reacts to three one-shot events from the activity-scoped
 * ListCarViewModel. The primary-button and save-and-exit events read the typed description and ask
 * the view model to update the vehicle. A finished update then navigates to the car details
 * screen.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel
import uk.co.obrinor.ui.ownerCarSharedScreens.OwnerCarDescriptionBaseFragment

class ListCarDescriptionFragment : OwnerCarDescriptionBaseFragment() {
	private val viewModel: ListCarViewModel by activityViewModels()

	override fun isTitleVisible(): Boolean = true

	override fun getCarTitle(): String {
		return viewModel.vehicle?.title ?: getString(R.string.default_vehicle_title)
	}

	override fun getInitialCarDescription(): String? {
		return viewModel.vehicle?.description
	}

	/**
	 * The host activity is cast, so this fragment must run inside an activity that implements
	 * ListCarActivityContract.
	 */
	override fun changePrimaryButtonEnabledStatus(enabled: Boolean) {
		(activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(enabled)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The observers are tied to the view lifecycle. Each handler acts only when
		// contentIfNotHandled returns content.
		viewModel.saveAndExitLiveData.observe(viewLifecycleOwner, ::handleSaveAndExitEvent)
		viewModel.updateVehicleEventLiveData.observe(viewLifecycleOwner, ::handleUpdateVehicleEvent)
		viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
	}

	private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
		event.contentIfNotHandled?.let {
			val description = getDescriptionInput()
			// A blank description skips the update and goes straight to car details. Otherwise
			// navigation waits for the update event handled below.
			if (description.isNotBlank()) {
				viewModel.updateVehicle(false, description)
			} else {
				navigateSafe(R.id.car_details_fragment)
			}
		}
	}

	private fun handleSaveAndExitEvent(event: Event<Boolean>) {
		event.contentIfNotHandled?.let {
			val description = getDescriptionInput()
			viewModel.updateVehicle(true, description)
		}
	}

	private fun handleUpdateVehicleEvent(event: Event<OwnerVehicleModel>) {
		event.contentIfNotHandled?.let {
			navigateSafe(R.id.car_details_fragment)
		}
	}
}
