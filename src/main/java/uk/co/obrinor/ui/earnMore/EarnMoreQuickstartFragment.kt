/*
 * Runs the quickstart setup flow inside the earn-more section, answering the base fragment's
 * questions from the selected vehicle in the activity-scoped view model. Quickstart requests go
 * through that view model, and their outcomes come back through its action outcome LiveData to the
 * base class handler. Because the state is read from the vehicle, the base class's setters are
 * left empty and its session flag is fixed at false.
 */
package uk.co.obrinor.ui.earnMore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.quickstart.QuickstartSetupBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel

class EarnMoreQuickstartFragment : QuickstartSetupBaseFragment() {

    /**
     * Activity-scoped, so this fragment sees the same selected vehicle as the other owner screens
     * in that activity.
     */
    private val viewModel: OwnerVehiclesViewModel by activityViewModels()

    override fun isQuickstartRequestedInSession(): Boolean = false

    /**
     * With no selected vehicle this falls back to false, as does the quickstart check below.
     */
    override fun isInGreaterLondon(): Boolean = viewModel.getSelectedVehicle()?.isInGreaterLondon ?: false

    override fun isQuickstartRequested(): Boolean = viewModel.getSelectedVehicle()?.quickstartRequested ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the view lifecycle, so outcomes are only handled while the view exists.
        viewModel.actionOutcomeEventLiveData.observe(
            viewLifecycleOwner,
            ::handleQsRequestedActionOutcome
        )

        viewModel.getSelectedVehicle()
    }

    override fun requestQuickstart() {
        viewModel.requestQuickstartForSelectedVehicle()
    }

    override fun setQuickstartRequestedInSession(value: Boolean) {}

    override fun setInGreaterLondon(value: Boolean) {}

    override fun setQuickstartRequested(value: Boolean) {}

    /**
     * Ends the flow by returning to the earn-more root destination.
     */
    override fun closeQuickstartFlow() {
        navigateSafe(R.id.nav_graph_earnMore_root_destination)
    }

    /**
     * Nothing is shown if the host activity does not implement the owner-side contract.
     */
    override fun showErrorPopupToDisplay(popupToDisplay: PopupToDisplay) {
        (activity as? OwnerSideActivityContract)?.displayErrorPopupText(popupToDisplay)
    }
}
