/*
 * Adapts the shared quickstart setup screen to the owner hub by backing its getters and setters
 * with the activity-scoped OwnersCarViewModel. On view creation it loads the vehicle if none is
 * held and sends action outcomes to the base handler. Requests, closing and error popups go to the
 * view model, the navigation graph and the host activity.
 */
package uk.co.obrinor.ui.ownerHub.quickstart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.quickstart.QuickstartSetupBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity
import uk.co.obrinor.utilities.NavigationUtils

class OwnerHubQuickstartSetupFragment : QuickstartSetupBaseFragment() {
	/**
	 * Scoped to the activity, so the vehicle and session flag are shared with the activity's other
	 * fragments.
	 */
	private val viewModel: OwnersCarViewModel by activityViewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Fetch only when no vehicle is held yet.
		if (viewModel.vehicle == null) {
			viewModel.getOwnersVehicleDetails()
		}

		viewModel.actionOutcomeEventLiveData
			.observe(viewLifecycleOwner, ::handleQsRequestedActionOutcome)
	}

	override fun requestQuickstart() {
		viewModel.requestQuickstart(true)
	}

	/**
	 * A null vehicle, for example while it is still loading, reads as false.
	 */
	override fun isInGreaterLondon() = viewModel.vehicle?.isInGreaterLondon ?: false

	/**
	 * Left empty because the value is read from the vehicle.
	 */
	override fun setInGreaterLondon(inGreaterLondon: Boolean) {}

	override fun isQuickstartRequested() = viewModel.vehicle?.quickstartRequested ?: false

	override fun setQuickstartRequested(requested: Boolean) {}

	override fun isQuickstartRequestedInSession() = viewModel.isQuickstartRequestedInSession

	override fun setQuickstartRequestedInSession(requested: Boolean) {
		viewModel.isQuickstartRequestedInSession = requested
	}

	override fun closeQuickstartFlow() {
		navigateSafe(R.id.action_quickstartSetupFragment_to_ownersVehicleInfoFragment)
	}

	/**
	 * Safe cast: under any other host activity the popup is not shown.
	 */
	override fun showErrorPopupToDisplay(popupToDisplay: PopupToDisplay) {
		(activity as? OwnersVehicleInfoActivity)?.showErrorPopupToDisplay(popupToDisplay)
	}
}
