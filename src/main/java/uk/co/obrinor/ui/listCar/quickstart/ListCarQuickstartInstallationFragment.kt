/*
 * Shows the quickstart installation step of the car listing flow: a greeting with the vehicle
 * title, installation costs and an opt-in checkbox. State lives in the activity-scoped
 * ListCarViewModel, whose three event LiveData streams drive this screen. On a primary button
 * event the checkbox is read. If it is ticked, the view model is asked to update the vehicle, and
 * the resulting update event navigates to the listing-now-live screen; otherwise that navigation
 * happens at once. A save-and-exit event hands control back to the hosting activity, and the cost
 * listener opens the info bottom sheet.
 */
package uk.co.obrinor.ui.listCar.quickstart

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarQuickstartInfoBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarQuickstartInstallationFragment : GeneralBaseFragment() {

    /**
     * Scoped to the activity, so the vehicle and events are shared across fragments of that
     * activity.
     */
    private val viewModel: ListCarViewModel by activityViewModels()

    private lateinit var binding: FragmentListCarQuickstartInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.vehicle?.let {
            setVehicleValues(it)
        }

        binding.listCarQuickstartInstallationRequest.isCheckboxVisible(true)

        setListeners()

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed. Each
        // handler acts only when the event still yields content.
        viewModel.updateVehicleEventLiveData.observe(viewLifecycleOwner) {
            handleUpdateVehicleEvent(it)
        }

        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner) {
            handleSaveAndExitEvent(it)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
    }

    private fun setListeners() {
        binding.listCarQuickstartInstallationRequest.setQuickstartCostListener(QuickstartCostListener())
    }

    private fun setVehicleValues(vehicle: OwnerVehicleModel) {
        // A missing Greater London flag is treated as false.
        binding.listCarQuickstartInstallationRequest.setInstallationCosts(vehicle.isInGreaterLondon ?: false)

        // Falls back to a generic label when the vehicle has no title.
        val vehicleTitle = vehicle.title ?: getString(R.string.my_car)
        binding.listCarQuickstartInfoMessage.setText(
            Html.fromHtml(
                getString(
                    R.string.quickstart_info_hey_x,
                    vehicleTitle
                )
            )
        )
    }

    private inner class QuickstartCostListener : View.OnClickListener {
        override fun onClick(v: View) {
            navigateSafe(R.id.action_listCarQuickstartInstallationFragment_to_listCarQuickstartInfoBottomSheetFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentListCarQuickstartInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun handleUpdateVehicleEvent(event: Event<OwnerVehicleModel>) {
        val vehicle = event.getContentIfNotHandled()
        if (vehicle != null) {
            navigateSafe(R.id.action_global_listingNowLiveFragment)
        }
    }

    private fun requestQuickstartIfUserAgrees() {
        if (binding.listCarQuickstartInstallationRequest.getQuickstartCheckboxState()) {
            // Navigation for this branch waits for updateVehicleEventLiveData, which
            // handleUpdateVehicleEvent handles.
            viewModel.updateVehicle(
                quickstart = true
            )
        } else {
            navigateSafe(R.id.action_global_listingNowLiveFragment)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            requestQuickstartIfUserAgrees()
        }
    }

    private fun handleSaveAndExitEvent(event: Event<Boolean>) {
        // Requires the hosting activity to implement ListCarActivityContract; otherwise the cast
        // throws.
        event.getContentIfNotHandled()?.let {
            (activity as ListCarActivityContract).exitListCarProcess(true)
        }
    }
}
