package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentBookingRequestSentBinding
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class BookingRequestSentFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentBookingRequestSentBinding
    /**
     * Scoped to the request_car navigation graph, so this shares the BookingRequestViewModel
     * instance, and its currentVehicle, with the other screens in that graph.
     */
    private val viewModel by navGraphViewModels<BookingRequestViewModel>(R.id.nav_booking_request_nested_graph) {
        defaultViewModelProviderFactory
    }

    private fun learnMoreWebArticle() {
        activity?.supportFragmentManager?.let {
            WebViewFragment.newInstance(AppController.FMAC_DRIVER_INFO_URL).show(it, "WebViewFragment")
        }
    }

    private fun openInAppReview() {
        // Throws if the host activity is missing or does not implement DriverSideActivityContract.
        val parent = activity as DriverSideActivityContract
        parent.launchInAppReview(0)
    }

    private fun setListeners() {
        binding.bookingRequestSentPrimaryButton.setOnClickListener {
            openInAppReview()
        }

        binding.bookingRequestSentSecondaryButton.setOnClickListener {
            learnMoreWebArticle()
        }
    }

    private fun setValues() {

        // Only an explicit true selects Instant Book; a null vehicle or flag falls through to the
        // normal request screen.
        if (viewModel.currentVehicle?.instantBook == true) {
            // show Instant Book screen
            showInstantBookScreen()
        } else {
            // show normal request screen
            showNormalRequestScreen()
        }
    }

    private fun showInstantBookScreen() {
        binding.bookingRequestSentScreenHeading.text = getString(R.string.booking_confirmed)
        binding.bookingRequestSentMessage01.text = getString(R.string.booking_confirmed_message)

        // The learn-more button is only reachable on the normal request screen.
        binding.bookingRequestSentSecondaryButton.visibility = View.GONE
        binding.bookingRequestSentMessage02.visibility = View.GONE
    }

    private fun showNormalRequestScreen() {
        // Falls back to the generic owner text when the vehicle, owner or first name is null.
        val name = viewModel.currentVehicle?.owner?.firstName ?: getString(R.string.the_car_owner)
        val htmlText = getString(R.string.booking_request_message, name)
        binding.bookingRequestSentMessage01.text = Html.fromHtml(htmlText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentBookingRequestSentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setValues()
        setListeners()
    }

}
