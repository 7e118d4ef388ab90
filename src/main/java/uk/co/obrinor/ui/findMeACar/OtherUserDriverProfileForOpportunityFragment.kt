/*
 * Shows another user's driver profile for an opportunity, taking the driver and reviews from the
 * activity-scoped opportunity view model. Reviews the view model already holds are shown at once.
 * Otherwise a fetch starts, and its result arrives through the observed reviews LiveData.
 */
package uk.co.obrinor.ui.findMeACar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.otherUserProfiles.OtherUserDriverProfileBaseFragment

class OtherUserDriverProfileForOpportunityFragment : OtherUserDriverProfileBaseFragment() {

    private val viewModel: OwnerOpportunityViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This observer is registered before the fetch below, so a review result posted during
        // that call is still received.
        viewModel.driverReviewsLiveData.observe(viewLifecycleOwner) {
            handleReviewsEvent(it)
        }

        // If the booking or its driver is null, no driver is set.
        viewModel.booking?.driver?.let {
            setDriver(it)
        }

        viewModel.driverReviews?.let {
            setReviews(it)
        } ?: viewModel.getUserReviews()
    }

    private fun handleReviewsEvent(event: Event<List<HiyaUserReviewModel>>) {
        // Reviews are applied only when the event gives back content that has not already been
        // handled.
        event.contentIfNotHandled?.let {
            setReviews(it)
        }
    }

    companion object {
        fun newInstance() = OtherUserDriverProfileForOpportunityFragment()
    }
}
