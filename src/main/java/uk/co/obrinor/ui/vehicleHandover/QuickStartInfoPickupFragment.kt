/*
 * Shows the quick-start information at pickup: two points rendered from HTML string resources, a
 * button that opens an intro web page in a dialog, and a next button. The next button is enabled
 * only once the shared view model has a booking. It is set from the booking already held, then
 * enabled on any bookingLiveData emission after fetchBooking runs. Next hands control to the host
 * activity through VehicleHandoverActivityContract.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentQuickstartInfoPickupBinding
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class QuickStartInfoPickupFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentQuickstartInfoPickupBinding
    private val viewModel: VehicleHandoverViewModel by activityViewModels()

    var analytics: FirebaseAnalytics? = null

    /**
     * The booking itself is not read; any emission just enables the button.
     */
    private fun handleBookingModel(bookingModel: HiyaBookingModel) {
        binding.quickstartInfoPickupNextButton.isEnabled = true
    }

    private fun openAdditionalInfoScreen() {
        val fragmentManager = fragmentManager
        // Nothing is shown when fragmentManager is null.
        fragmentManager?.let {
            WebViewFragment.newInstance(AppController.QUICK_START_INTRO_URL)
                    .show(it, "WebViewFragment")
        }
    }

    private fun setListeners() {
        binding.quickstartInfoPickupNextButton.setOnClickListener {
            gotoNextScreen()
        }
        binding.quickstartInfoPickupInfoButton.setOnClickListener {
            openAdditionalInfoScreen()
        }
    }

    private fun gotoNextScreen() {
        (activity as VehicleHandoverActivityContract).onFinishQuickstartFaqScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Analytics is obtained on each view creation, so the viewed event is logged again
        // whenever the view is rebuilt, and is not logged if no activity is attached.
        activity?.let {
            analytics = FirebaseAnalytics.getInstance(it)
        }

        analytics?.logEvent("quickstart_info_pickup_viewed", null)
        binding = FragmentQuickstartInfoPickupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The single-argument Html.fromHtml lets these string resources carry markup tags.
            quickstartInfoPickupPoint01.text = Html.fromHtml(getString(R.string.user_quickstart_info_pickup_point_01))
            quickstartInfoPickupPoint02.text = Html.fromHtml(getString(R.string.user_quickstart_info_pickup_point_02))
            // If the booking was already loaded by an earlier screen, the button is enabled right
            // away.
            quickstartInfoPickupNextButton.isEnabled = viewModel.booking != null
        }

        // Registered before fetchBooking, so the fetched booking is delivered to this observer.
        viewModel.bookingLiveData.observe(viewLifecycleOwner, Observer {
            handleBookingModel(it)
        })

        viewModel.fetchBooking()
        setListeners()
    }
}
