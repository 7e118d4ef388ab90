/*
 * Shows a booking's vehicle instructions as collapsible bars and hands control back to the host
 * activity when the user presses finish. The instructions covered are key location, start/stop,
 * parking, quirks and refuelling, and each bar is hidden when its text is null or blank. The
 * booking arrives through the activity-scoped view model's live data, which is observed from
 * onViewCreated. The fragment asks the view model to fetch the booking only when it holds none
 * yet. The binding is assigned in onCreateView, so every method that touches it depends on that
 * having run first.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCarInstructionsForPickupBinding
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.DropdownBar

class CarInstructionsForPickupFragment : GeneralBaseFragment() {
    /**
     * Scoped to the activity, so the fragment shares the view model with the activity and its
     * other fragments, and a booking they already loaded skips the fetch below.
     */
    private val viewModel : VehicleHandoverViewModel by activityViewModels()

    private lateinit var binding: FragmentCarInstructionsForPickupBinding

    /**
     * Called at the end of onViewCreated, so a recreated view starts with the spinner hidden and
     * the finish button usable.
     */
    private fun hidePrimaryButtonLoading() {
        binding.carInstructionsPickupFinishButtonLoading.visibility = View.INVISIBLE
        binding.carInstructionsPickupFinishButton.isEnabled = true
    }

    /**
     * Flips the bar's dropped state and the message visibility together. GONE removes the
     * collapsed text from the layout rather than leaving a blank gap.
     */
    private fun onBarClick(bar: DropdownBar, view: TextView) {
        if(bar.isBarDroppedDown()){
            bar.pickUpTheBar()
            view.visibility = View.GONE
        }
        else{
            bar.dropDownTheBar()
            view.visibility = View.VISIBLE
        }
    }

    /**
     * The host activity must implement VehicleHandoverActivityContract, or this cast throws
     * ClassCastException.
     */
    private fun onFinishClick() {
        (activity as VehicleHandoverActivityContract).onFinishPickupCompleteScreen()
    }

    fun setBookingValues(model : HiyaBookingModel){
        // isNullOrBlank is true for a null vehicle, a null field or whitespace such as "   ", so
        // any of those hides the whole bar. The same rule applies to the four checks below.
        if(!model.vehicle?.keysInstructions.isNullOrBlank()){
            binding.carInstructionsPickupKeyLocationDropdownBar.visibility = View.VISIBLE
            binding.carInstructionsPickupKeyLocationMessage.text = model.vehicle?.keysInstructions
        }
        else{
            binding.carInstructionsPickupKeyLocationDropdownBar.visibility = View.GONE
        }

        if(!model.vehicle?.startInstructions.isNullOrBlank()){
            binding.carInstructionsPickupStartStopDropdownBar.visibility = View.VISIBLE
            binding.carInstructionsPickupStartStopMessage.text = model.vehicle?.startInstructions
        }
        else{
            binding.carInstructionsPickupStartStopDropdownBar.visibility = View.GONE
        }

        if(!model.vehicle?.parkingInstructions.isNullOrBlank()){
            binding.carInstructionsPickupParkingDropdownBar.visibility = View.VISIBLE
            binding.carInstructionsPickupParkingMessage.text = model.vehicle?.parkingInstructions
        }
        else{
            binding.carInstructionsPickupParkingDropdownBar.visibility = View.GONE
        }

        if(!model.vehicle?.carQuirks.isNullOrBlank()){
            binding.carInstructionsPickupCarQuirksDropdownBar.visibility = View.VISIBLE
            binding.carInstructionsPickupCarQuirksMessage.text = model.vehicle?.carQuirks
        }
        else{
            binding.carInstructionsPickupCarQuirksDropdownBar.visibility = View.GONE
        }

        if(!model.vehicle?.refuellingInstructions.isNullOrBlank()){
            // Exact, case-sensitive match. Only "Electric" retitles the bar to charging
            // instructions; any other fuel keeps the title the layout gives it.
            if(model.vehicle?.fuel == "Electric"){
                binding.carInstructionsPickupRefuelDropdownBar.setTitleToDropdownBar(getString(R.string.charging_instructions))
            }
            binding.carInstructionsPickupRefuelDropdownBar.visibility = View.VISIBLE
            binding.carInstructionsPickupRefuelMessage.text = model.vehicle?.refuellingInstructions
        }
        else{
            binding.carInstructionsPickupRefuelDropdownBar.visibility = View.GONE
        }
    }

    private fun setListeners(){
        binding.carInstructionsPickupKeyLocationDropdownBar.setOnClickListener {
            onBarClick(binding.carInstructionsPickupKeyLocationDropdownBar, binding.carInstructionsPickupKeyLocationMessage)
        }

        binding.carInstructionsPickupStartStopDropdownBar.setOnClickListener {
            onBarClick(binding.carInstructionsPickupStartStopDropdownBar, binding.carInstructionsPickupStartStopMessage)
        }

        binding.carInstructionsPickupParkingDropdownBar.setOnClickListener {
            onBarClick(binding.carInstructionsPickupParkingDropdownBar, binding.carInstructionsPickupParkingMessage)
        }

        binding.carInstructionsPickupCarQuirksDropdownBar.setOnClickListener {
            onBarClick(binding.carInstructionsPickupCarQuirksDropdownBar, binding.carInstructionsPickupCarQuirksMessage)
        }

        binding.carInstructionsPickupRefuelDropdownBar.setOnClickListener {
            onBarClick(binding.carInstructionsPickupRefuelDropdownBar, binding.carInstructionsPickupRefuelMessage)
        }

        // Disabling the button before calling the activity stops a second tap from triggering the
        // finish callback again.
        binding.carInstructionsPickupFinishButton.setOnClickListener {
            showPrimaryButtonLoading()
            onFinishClick()
        }
    }

    private fun showPrimaryButtonLoading() {
        binding.carInstructionsPickupFinishButtonLoading.visibility = View.VISIBLE
        binding.carInstructionsPickupFinishButton.isEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentCarInstructionsForPickupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. It
        // also delivers the current value at once if the live data already holds one.
        viewModel.bookingLiveData.observe(viewLifecycleOwner){ booking ->
            setBookingValues(booking)
        }
        setListeners()
        // Fetches only when no booking is cached; the observer above then receives the result.
        if(viewModel.booking == null){
            viewModel.fetchBooking()
        }
        hidePrimaryButtonLoading()
    }
}
