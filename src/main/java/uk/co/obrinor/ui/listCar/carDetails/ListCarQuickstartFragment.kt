/*
 * Shows the Quickstart installation step of the car-listing flow, using the activity-scoped
 * ListCarViewModel shared with the host activity. When the view is created it fills in the message
 * and installation prices from the current vehicle, links the cost entry to a bottom sheet, and
 * observes four view-model streams. The primary button sends a vehicle update carrying the
 * checkbox choice, and the fragment waits for the update event before going to the instant-book
 * step. The secondary button goes there at once without an update, and save-and-exit hands control
 * to the host activity.
 */
package uk.co.obrinor.ui.listCar.carDetails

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

class ListCarQuickstartFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarQuickstartInfoBinding

    private val viewModel: ListCarViewModel by activityViewModels()

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            requestQuickstartIfUserAgrees()
        }

    }

    /**
     * The host is told to exit with true, once per event; the cast throws if the activity does not
     * implement ListCarActivityContract.
     */
    private fun handleSaveAndExitEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            (activity as ListCarActivityContract).exitListCarProcess(true)
        }
    }

    /**
     * This path sends no update, so the checkbox choice is not saved when the secondary button is
     * used.
     */
    private fun handleSecondaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            navigateSafe(R.id.action_listCarQuickstartFragment_to_listCarInstantBookFragment)
        }
    }

    /**
     * Navigation waits for this result rather than for the button press, so the step is left only
     * once updateVehicle has posted an event.
     */
    private fun handleUpdateVehicleEvent(event: Event<OwnerVehicleModel>) {
        event.contentIfNotHandled?.let {
            navigateSafe(R.id.action_listCarQuickstartFragment_to_listCarInstantBookFragment)
        }

    }

    /**
     * An update is sent whichever way the box is set, and the checkbox decides only the flag; for
     * example, an unticked box sends isQuickStartFrontLeftOrPair = false.
     */
    private fun requestQuickstartIfUserAgrees() {
        if (binding.listCarQuickstartInstallationRequest.getQuickstartCheckboxState()) {
            viewModel.updateVehicle(
                isQuickStartFrontLeftOrPair = true
            )
        } else {
            viewModel.updateVehicle(isQuickStartFrontLeftOrPair = false)
        }

    }

    private fun setListeners() {
        binding.listCarQuickstartInstallationRequest.setQuickstartCostListener {
            onQuickstartCostClick()
        }
    }

    private fun setUpScreen() {

        // The vehicle title fills the string's placeholder, falling back to the generic car string
        // when there is no vehicle or title; the result is parsed as HTML, so markup in the
        // resource is rendered.
        binding.listCarQuickstartInfoMessage.text = Html.fromHtml(
            getString(
                R.string.list_car_quickstart_info_message,
                viewModel.vehicle?.title ?: getString(R.string.car)
            )
        )

        // A null vehicle or null flag falls through to the outside-London prices. The cost lines
        // are in the installation-request view the layout holds.
        binding.listCarQuickstartInstallationRequest.setInstallationCosts(viewModel.vehicle?.isInGreaterLondon == true)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScreen()
        setListeners()
        // setUpScreen reads viewModel.vehicle directly instead of observing it, so the message and
        // prices reflect the vehicle as it was when the view was created.
        viewModel.updateVehicleEventLiveData.observe(viewLifecycleOwner) {
            handleUpdateVehicleEvent(it)
        }
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner) {
            handleSaveAndExitEvent(it)
        }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
        viewModel.secondaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handleSecondaryButtonEvent(it)

        }
    }

    /**
     * Reached through the listener set on the installation-request view in setListeners.
     */
    private fun onQuickstartCostClick() {
        navigateSafe(R.id.action_listCarQuickstartFragment_to_fragmentListCarQuickstartInfoBottomSheet)
    }
}
