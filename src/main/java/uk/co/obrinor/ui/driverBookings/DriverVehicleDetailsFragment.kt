/*
 * Shows a driver booking's vehicle details (fuel, registration, transmission and mileage
 * allowance) and opens the vehicle features sheet on tap. Booking data comes from a view model
 * shared across the nested navigation graph. On view creation the fragment renders a booking the
 * view model already holds, or asks it to fetch one and renders it when the booking LiveData
 * delivers it. The mileage text comes from the view model's allowance for the booking. The mileage
 * row is hidden only when the vehicle's flag is explicitly false.
 */
package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDriverBookingVehicleDetailsBinding
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class DriverVehicleDetailsFragment : GeneralBaseFragment() {

    /**
     * Scoped to the nested graph, so every fragment in that graph gets the same instance and the
     * same loaded booking.
     */
    private val bookingViewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }
    private lateinit var binding: FragmentDriverBookingVehicleDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDriverBookingVehicleDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so updates stop when this view is destroyed and resume for
        // a recreated view.
        bookingViewModel.bookingLiveData.observe(viewLifecycleOwner, this::handleBookingEvent)

        // use booking details from viewModel if they exist, else fetch them
        bookingViewModel.getHiyaBooking()?.let {
            // A cached booking is rendered at once; without one, the fetched result arrives later
            // through the observer above.
            setVehicleDetails(it)
        } ?: bookingViewModel.getBookingDetails()

        setListeners()
    }

    private fun handleBookingEvent(event: Event<HiyaBookingModel>) {
        // Each Event yields its content once; an already handled event renders nothing.
        event.getContentIfNotHandled()?.let { hiyaBooking -> setVehicleDetails(hiyaBooking) }
    }

    /**
     * Hide the mileage details section if vehicle.featureFlags.showMileageAllowanceOption is `false`
     */
    private fun hideMileageDetailsIfRequired(vehicle: HiyaVehicleModel) {
        // A missing featureFlags object or a null flag counts as true, so the row shows; only an
        // explicit false hides it.
        when (vehicle.featureFlags?.showMileageAllowanceOption) {
            true, null -> binding.bookingVehicleDetailsMileageGroup.isVisible = true
            false -> binding.bookingVehicleDetailsMileageGroup.isVisible = false
        }
    }

    private fun onFeaturesClick() {
        navigateSafe(R.id.action_toVehicleFeatureBottomSheetFragment)
    }

    private fun setListeners() {
        binding.bookingVehicleDetailsFeatures.setOnClickListener { onFeaturesClick() }
    }

    private fun setMileageAllowance(mileage: MileageAllowance?) {
        // The else branch covers a null allowance and any other subtype, showing the
        // not-applicable text.
        when(mileage) {
            is MileageAllowance.LimitedMileageAllowance -> {
                binding.bookingVehicleDetailsMileageValue.text = getString(R.string.mileage_allowance_limited, mileage.milesPerDay)
            }
            is MileageAllowance.UnlimitedMileage -> {
                binding.bookingVehicleDetailsMileageValue.text = getString(R.string.mileage_allowance_unlimited)
            }
            else -> {
                binding.bookingVehicleDetailsMileageValue.text = getString(R.string.not_applicable)
            }
        }
    }

    private fun setVehicleDetails(hiyaBooking: HiyaBookingModel) {
        // With a null vehicle these three fields are set to null text rather than left unchanged.
        binding.bookingVehicleDetailsFuelValue.text = hiyaBooking.vehicle?.fuel
        binding.bookingVehicleDetailsRegoValue.text = hiyaBooking.vehicle?.vrm
        binding.bookingVehicleDetailsTransmissionValue.text = hiyaBooking.vehicle?.transmission
        // The allowance is worked out by the view model from the whole booking and is set even
        // when the vehicle is null.
        setMileageAllowance(bookingViewModel.getMileageAllowance(hiyaBooking))
        // With no vehicle, the mileage row keeps its current visibility.
        hiyaBooking.vehicle?.let {
            hideMileageDetailsIfRequired(it)
        }
    }

}
