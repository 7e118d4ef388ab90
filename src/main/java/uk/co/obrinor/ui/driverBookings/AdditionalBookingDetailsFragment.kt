/*
 * Shows extra details for a driver booking: whether the mileage section is visible, the mileage
 * allowance text, and three help entries. The view model is scoped to the nested booking
 * navigation graph, so other screens in that graph share it. When the view is created, it observes
 * booking events. It then applies the vehicle from a cached booking, or asks the view model to
 * load booking details if there is none. Two help entries open web pages as dialogs, and the third
 * navigates to the booking help screen.
 */
package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAdditionalBookingDetailsBinding
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.MileageAllowance
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class AdditionalBookingDetailsFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentAdditionalBookingDetailsBinding

    /**
     * Scoped to nav_driver_booking_nested_graph, so the instance lives as long as that graph's
     * back stack entry rather than this fragment.
     */
    private val bookingViewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) { defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAdditionalBookingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and start again
        // with each new view.
        bookingViewModel.bookingLiveData.observe(viewLifecycleOwner, ::handleBookingEvent)

        // let returns Unit when a vehicle exists, so the elvis branch runs only when
        // getHiyaBooking() or its vehicle is null. In that case the vehicle is applied only once
        // an event reaches handleBookingEvent.
        bookingViewModel.getHiyaBooking()?.vehicle?.let {
            setVehicleDetails(it)
        } ?: bookingViewModel.getBookingDetails()

        setListeners()
        setMileageAllowance()
    }

    fun handleBookingEvent(event: Event<HiyaBookingModel>) {
        // If the event has no content or the booking has no vehicle, the mileage group keeps its
        // current visibility.
        event.contentIfNotHandled?.vehicle?.let { vehicle ->
            setVehicleDetails(vehicle)
        }
    }

    private fun setVehicleDetails(vehicle: HiyaVehicleModel) {
        hideMileageDetailsIfRequired(vehicle)
    }

    private fun hideMileageDetailsIfRequired(vehicle: HiyaVehicleModel) {
        // Only an explicit false hides the group. For example, if featureFlags is null, the
        // comparison is null == false, which is false, so the group stays visible.
        if (vehicle.featureFlags?.showMileageAllowanceOption == false) {
            binding.additionalBookingDetailsMileageGroup.visibility = View.GONE
        } else {
            binding.additionalBookingDetailsMileageGroup.visibility = View.VISIBLE
        }
    }

    private fun setListeners() {
        with(binding) {
            additionalBookingDetailsDropOffHelp.setOnClickListener {
                onDropOffHelpClick()
            }
            additionalBookingDetailsCarNotStarting.setOnClickListener {
                onCarNotStartingClick()
            }
            additionalBookingDetailsHelp.setOnClickListener {
                onHelpClick()
            }
        }
    }

    private fun setMileageAllowance() {
        val mileageAllowance = bookingViewModel.getMileageAllowance()
        // Unlimited shows the unlimited string, and a limited allowance formats milesPerDay into
        // its string (100 gives the limited text with 100). Any other result shows the
        // not-available text.
        when (mileageAllowance) {
            is MileageAllowance.UnlimitedMileage -> binding.additionalBookingDetailsMileageValue.text = getString(R.string.mileage_allowance_unlimited)
            is MileageAllowance.LimitedMileageAllowance ->
                with(mileageAllowance) {
                    binding.additionalBookingDetailsMileageValue.text =
                        getString(R.string.mileage_allowance_limited, milesPerDay)
                }
            else -> binding.additionalBookingDetailsMileageValue.text = getString(R.string.text_not_available_na)
        }
    }

    private fun onDropOffHelpClick() {
        val url = AppController.CURRENT_BOOKING_HELP_URL
        // If the fragment is not attached, activity is null and no dialog is shown. The tag names
        // the dialog inside the activity's fragment manager.
        activity?.supportFragmentManager?.let {
            WebViewFragment.newInstance(url)
                .show(it, "WebView_CurrentBooking")
        }
    }

    private fun onCarNotStartingClick() {
        val url = AppController.QUICK_START_URL
        activity?.supportFragmentManager?.let {
            WebViewFragment.newInstance(url)
                .show(it, "WebView_QuickStart")
        }
    }

    private fun onHelpClick() {
        // Uses the action id defined from this fragment to the booking help screen.
        navigateSafe(R.id.action_additionalBookingDetailsFragment_to_bookingHelpFragment)
    }
}
