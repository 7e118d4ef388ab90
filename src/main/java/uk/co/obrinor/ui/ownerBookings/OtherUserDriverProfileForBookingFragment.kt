/*
 * Shows a driver's profile and reviews for the booking held in the shared owner bookings view
 * model. On view creation it registers observers for reviews, errors, loading and toasts, then
 * fills in the driver. Each observer receives an Event wrapper and acts only on the content that
 * contentIfNotHandled yields. Errors, loading and toasts are passed on to the host activity.
 */
package uk.co.obrinor.ui.ownerBookings

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.ui.otherUserProfiles.OtherUserDriverProfileBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract

class OtherUserDriverProfileForBookingFragment : OtherUserDriverProfileBaseFragment() {

    /**
     * Scoping to the owner booking nested graph lets other fragments in that graph share this
     * booking, its cached reviews and its live data.
     */
    private val viewModel: OwnerBookingsViewModel by navGraphViewModels(R.id.owner_booking_nested_graph) {
        defaultViewModelProviderFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.driverReviewsLiveData.observe(viewLifecycleOwner) {
            handleReviewsEvent(it)
        }
        // Without a booking or a driver on it, setDriver is skipped.
        viewModel.hiyaBooking?.driver?.let {
            setDriver(it)
        }
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            handleErrorTextToDisplay(it)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            handleLoading(it)
        }
        viewModel.toastMessageLiveData.observe(viewLifecycleOwner) {
            handleToastEvent(it)
        }
        // Cached reviews are shown directly, and getUserReviews runs only when none are cached;
        // any reviews it posts arrive through the driverReviewsLiveData observer registered above.
        viewModel.driverReviews?.let {
            setReviews(it)
        } ?: run{
            viewModel.getUserReviews()
        }
    }

    private fun handleReviewsEvent(event: Event<List<HiyaUserReviewModel>>) {
        event.contentIfNotHandled?.let {
            setReviews(it)
        }
    }

    private fun handleErrorTextToDisplay(event: Event<PopupToDisplay>){
        // This cast, like those in the other handlers, throws ClassCastException if the host
        // activity does not implement OwnerSideActivityContract.
        event.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).displayErrorPopupText(it)
        }
    }

    private fun handleLoading(event: Event<Loading>){
        event.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).handleLoading(it)
        }
    }

    private fun handleToastEvent(event: Event<TextToDisplay>){
        event.contentIfNotHandled?.let {
            (activity as OwnerSideActivityContract).displayToast(it)
        }
    }
}
