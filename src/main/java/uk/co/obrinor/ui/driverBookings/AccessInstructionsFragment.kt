package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAccessInstructionsBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

/**
 * The booking screen's access instructions: how to reach the car's keys (the booking's
 * instructions) and where it is parked, as the owner gave them in the listing. The booking comes
 * from the view model the booking screens share; without one, from the stored details of the
 * current booking.
 */
class AccessInstructionsFragment : GeneralBaseFragment() {

    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) { defaultViewModelProviderFactory }

    private lateinit var binding: FragmentAccessInstructionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAccessInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val booking = viewModel.getHiyaBooking()
        if (booking != null) {
            setInstructions(booking.accessInstructions, booking.vehicle?.parkingInstructions)
        } else {
            val details = viewModel.getCurrentActiveBookingExtraDetails()
            setInstructions(details?.accessInstructions, details?.parkingInstructions)
        }
    }

    /** A section the owner left blank is hidden with its title. */
    private fun setInstructions(access: String?, parking: String?) {
        with(binding) {
            accessInstructionsMessage.text = access
            val accessShown = if (access.isNullOrBlank()) View.GONE else View.VISIBLE
            accessInstructionsTitle.visibility = accessShown
            accessInstructionsMessage.visibility = accessShown
            accessInstructionsParkingMessage.text = parking
            val parkingShown = if (parking.isNullOrBlank()) View.GONE else View.VISIBLE
            accessInstructionsParkingTitle.visibility = parkingShown
            accessInstructionsParkingMessage.visibility = parkingShown
        }
    }
}
