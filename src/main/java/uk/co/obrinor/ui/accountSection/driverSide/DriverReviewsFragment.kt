/*
 * Shows a driver's reviews: once the view exists it observes review events from the
 * activity-scoped view model, requests a refresh, and passes each not-yet-handled review list to
 * the base fragment's screen update.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.accountSection.UserReviewsBaseFragment

class DriverReviewsFragment : UserReviewsBaseFragment() {

    /**
     * Scoped to the host activity, so sibling fragments share this instance.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    private fun handleReviewsUpdateEvent(event: Event<List<HiyaUserReviewModel>>) {
        event.getContentIfNotHandled()?.let { userReviews ->
            updateScreenWithReviews(userReviews)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.driverReviewsEventLiveData.observe(viewLifecycleOwner, Observer { eventStatus ->
            handleReviewsUpdateEvent(eventStatus)
        })
        viewModel.updateDriverReviews()
    }
}
