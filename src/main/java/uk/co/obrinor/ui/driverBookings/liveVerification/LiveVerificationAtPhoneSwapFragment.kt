/*
 * Runs the live face check a driver takes when swapping phones during a booking, and routes the
 * driver to the next screen depending on the outcome. handleImageForFaceRec passes the image file
 * to the shared DriverBookingViewModel for conversion. The fragment observes
 * liveVerificationResultLiveData from onViewCreated and unwraps each Event before routing it.
 * Success goes to the start-drive screen; Fail goes to the failure screen, carrying its reason.
 * Hiding the loading state and opening help are delegated to the hosting DriverSideActivity.
 */
package uk.co.obrinor.ui.driverBookings.liveVerification

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.camera.LiveVerificationBaseFragment
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.Success
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverBookings.DriverBookingViewModel
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import java.io.File

class LiveVerificationAtPhoneSwapFragment : LiveVerificationBaseFragment() {

    /**
     * Scoped to the nested booking graph, so every fragment in that graph gets the same instance
     * and its state lasts while the graph is on the back stack.
     */
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    private fun handleLiveVerificationResultEvent(event: Event<LiveVerificationResult>) {
        // LiveData replays its last value to a new observer, so the Event wrapper decides whether
        // this result still needs handling; a null content is ignored.
        event.getContentIfNotHandled()?.let {
            handleLiveVerificationResult(it)
        }
    }

    override fun handleImageForFaceRec(imageFile: File) {
        viewModel.convertImageForUpload(imageFile)
    }

    override fun handleLiveVerificationResult(result: LiveVerificationResult) {
        // The base handling runs first, before this screen's view model update and navigation.
        super.handleLiveVerificationResult(result)

        when (result) {
            is Success -> {
                viewModel.onUserVerifiedForPhoneSwap()
                navigateSafe(R.id.action_liveVerificationAtPhoneSwap_to_startDriveFragment)
            }
            is Fail -> {
                viewModel.onUserFailedVerificationForPhoneSwap()
                // The Safe Args direction passes the failure reason on as an argument to the
                // failure screen.
                val action = LiveVerificationAtPhoneSwapFragmentDirections.actionLiveVerificationAtPhoneSwapToLiveVerificationPhoneSwapFailedFragment(
                    result.reason
                )
                navigateSafe(action)
            }
        }
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }

    override fun hideLoading() {
        // activity is null when the fragment is detached, so nothing happens then; otherwise the
        // host must be a DriverSideActivity for the cast to succeed.
        activity?.apply { (this as DriverSideActivity).hideLoading() }
    }

    override fun onContactHelpClicked() {
        activity?.apply { (this as DriverSideActivity).showCustomerServicePopup() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when it is recreated.
        viewModel.liveVerificationResultLiveData.observe(viewLifecycleOwner) {
            handleLiveVerificationResultEvent(it)
        }
    }
}
