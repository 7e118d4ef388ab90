package uk.co.obrinor.ui.bookingRequest

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.otherUserProfiles.OtherUserOwnerProfileBaseFragment

class OtherUserOwnerProfileForRequestFragment : OtherUserOwnerProfileBaseFragment() {

    /**
     * Scoped to the booking request navigation graph, so this screen reuses the owner and reviews
     * already loaded by other screens in that graph.
     */
    private val viewModel: BookingRequestViewModel by navGraphViewModels(R.id.nav_booking_request_nested_graph) {
        defaultViewModelProviderFactory
    }

    private fun handleOtherUserEvent(event: Event<HiyaOtherUserModel>) {
        event.getContentIfNotHandled()?.let { otherUserModel ->
            setOwner(otherUserModel)
        }
    }

    private fun handleReviewsEvent(event: Event<List<HiyaUserReviewModel>>) {
        event.getContentIfNotHandled()?.let { reviews ->
            setReviews(reviews)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.reviewsLiveData.observe(viewLifecycleOwner) { event ->
            handleReviewsEvent(event)
        }

        viewModel.ownerLiveData.observe(viewLifecycleOwner) { event ->
            handleOtherUserEvent(event)
        }

        // The observers are registered first so a fetch started here delivers its result to them.
        // Cached data is shown directly instead.
        viewModel.owner?.let {
            setOwner(it)
        } ?: viewModel.fetchOwnerProfile()

        viewModel.reviews?.let {
            setReviews(it)
        } ?: viewModel.fetchReviews()
    }

}
