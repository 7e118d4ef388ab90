/*
 * Shows a vehicle's instructions for the current driver booking in five collapsible sections: key
 * location, start and stop, parking, car quirks and refuelling. onCreateView inflates the binding,
 * then onViewCreated fills the message texts and only afterwards wires the click listeners. The
 * texts come from the booking held by the shared view model or, when that booking is null, from
 * the cached extra details. Each click handler toggles its own dropdown bar and shows or hides the
 * matching message view, keeping bar state and message visibility paired.
 */
package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCarInstructionsBinding
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class CarInstructionsFragment : GeneralBaseFragment() {

    /**
     * navGraphViewModels scopes this instance to the nested driver booking graph, so every
     * destination in that graph sees the same view model while the graph stays on the back stack.
     */
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) { defaultViewModelProviderFactory }
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCarInstructionsBinding

    /**
     * A dropped bar is picked up and its message hidden; a raised bar is dropped and its message
     * shown. The other four handlers repeat this pattern for their own bar and message pair.
     */
    private fun onKeysDropdownClick(){
        if(binding.carInstructionsKeyLocationDropdownBar.isBarDroppedDown()){
            binding.carInstructionsKeyLocationDropdownBar.pickUpTheBar()
            // GONE rather than INVISIBLE, so a collapsed section's message takes no layout space.
            binding.carInstructionsKeyLocationMessage.visibility = View.GONE
        }else{
            binding.carInstructionsKeyLocationDropdownBar.dropDownTheBar()
            binding.carInstructionsKeyLocationMessage.visibility = View.VISIBLE
        }
    }

    private fun onParkingDropdownClick(){
        if(binding.carInstructionsParkingDropdownBar.isBarDroppedDown()){
            binding.carInstructionsParkingDropdownBar.pickUpTheBar()
            binding.carInstructionsParkingMessage.visibility = View.GONE
        }else{
            binding.carInstructionsParkingDropdownBar.dropDownTheBar()
            binding.carInstructionsParkingMessage.visibility = View.VISIBLE
        }
    }

    private fun onQuirksDropdownClick(){
        if(binding.carInstructionsCarQuirksDropdownBar.isBarDroppedDown()){
            binding.carInstructionsCarQuirksDropdownBar.pickUpTheBar()
            binding.carInstructionsCarQuirksMessage.visibility = View.GONE
        }else{
            binding.carInstructionsCarQuirksDropdownBar.dropDownTheBar()
            binding.carInstructionsCarQuirksMessage.visibility = View.VISIBLE
        }
    }

    private fun onRefuellingDropdownClick(){
        if(binding.carInstructionsRefuellingDropdownBar.isBarDroppedDown()){
            binding.carInstructionsRefuellingDropdownBar.pickUpTheBar()
            binding.carInstructionsRefuellingMessage.visibility = View.GONE
        }else{
            binding.carInstructionsRefuellingDropdownBar.dropDownTheBar()
            binding.carInstructionsRefuellingMessage.visibility = View.VISIBLE
        }
    }

    private fun onStartStopDropdownClick(){
        if(binding.carInstructionsStartStopDropdownBar.isBarDroppedDown()){
            binding.carInstructionsStartStopDropdownBar.pickUpTheBar()
            binding.carInstructionsStartStopMessage.visibility = View.GONE
        }else{
            binding.carInstructionsStartStopDropdownBar.dropDownTheBar()
            binding.carInstructionsStartStopMessage.visibility = View.VISIBLE
        }
    }

    /**
     * A field is copied only when it is neither null nor blank, so an empty value leaves the
     * layout's default text in place. If vehicle is null, every safe call yields null and no text
     * or title changes.
     */
    private fun setBooking(booking: HiyaBookingModel){
        if(!booking.vehicle?.keysInstructions.isNullOrBlank()){
            binding.carInstructionsKeyLocationMessage.text = booking.vehicle?.keysInstructions
        }
        if(!booking.vehicle?.startInstructions.isNullOrBlank()){
            binding.carInstructionsStartStopMessage.text = booking.vehicle?.startInstructions
        }
        if(!booking.vehicle?.parkingInstructions.isNullOrBlank()){
            binding.carInstructionsParkingMessage.text = booking.vehicle?.parkingInstructions
        }
        if(!booking.vehicle?.carQuirks.isNullOrBlank()){
            binding.carInstructionsCarQuirksMessage.text = booking.vehicle?.carQuirks
        }
        if(!booking.vehicle?.refuellingInstructions.isNullOrBlank()){
            binding.carInstructionsRefuellingMessage.text = booking.vehicle?.refuellingInstructions
        }
        // Electric vehicles get a different title for the refuelling section
        if(booking.vehicle?.fuel == "Electric"){
            binding.carInstructionsRefuellingDropdownBar.setTitleToDropdownBar(getString(R.string.electric_vehicle_information))
        }
    }

    /**
     * Applies the same not-blank rule to the cached fields, mapping otherQuirks to the car quirks
     * message. No fuel value is read on this path, so the refuelling title keeps its default.
     */
    private fun setCachedValues(details: CurrentActiveBookingExtraDetails){
        if(!details.keyInstructions.isNullOrBlank()){
            binding.carInstructionsKeyLocationMessage.text = details.keyInstructions
        }
        if(!details.startInstructions.isNullOrBlank()){
            binding.carInstructionsStartStopMessage.text = details.startInstructions
        }
        if(!details.parkingInstructions.isNullOrBlank()){
            binding.carInstructionsParkingMessage.text = details.parkingInstructions
        }
        if(!details.otherQuirks.isNullOrBlank()){
            binding.carInstructionsCarQuirksMessage.text = details.otherQuirks
        }
        if(!details.refuellingInstructions.isNullOrBlank()){
            binding.carInstructionsRefuellingMessage.text = details.refuellingInstructions
        }
    }

    /**
     * Each bar's click goes to its own handler, and bars and messages are matched by binding name
     * only.
     */
    private fun setListeners(){
        binding.carInstructionsKeyLocationDropdownBar.setOnClickListener {
            onKeysDropdownClick()
        }
        binding.carInstructionsStartStopDropdownBar.setOnClickListener {
            onStartStopDropdownClick()
        }
        binding.carInstructionsParkingDropdownBar.setOnClickListener {
            onParkingDropdownClick()
        }
        binding.carInstructionsCarQuirksDropdownBar.setOnClickListener {
            onQuirksDropdownClick()
        }
        binding.carInstructionsRefuellingDropdownBar.setOnClickListener {
            onRefuellingDropdownClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of the super call is discarded and the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        binding = FragmentCarInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null booking takes priority, and the cached details are read only when it is null.
        val booking = viewModel.getHiyaBooking()
        if(booking == null){
            // No booking loaded, fall back to the locally stored details
            val details = viewModel.getCurrentActiveBookingExtraDetails()
            // If the cached details are also null, every message keeps its layout text.
            details?.let {
                setCachedValues(it)
            }
        }
        else{
            setBooking(booking)
        }
        // Listeners are attached after the texts are set, so every path through the branch above
        // still makes the sections clickable.
        setListeners()
    }
}
