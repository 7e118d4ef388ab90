/*
 * Shows the owner's reviews by observing the review event from the activity-scoped
 * OwnerDetailsViewModel. It passes each unhandled list to the base class's
 * updateScreenWithReviews.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.accountSection.UserReviewsBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel

class OwnerReviewsFragment : UserReviewsBaseFragment() {

    private val viewModel: OwnerDetailsViewModel by activityViewModels()

    private fun handleReviewsUpdateEvent(event: Event<out List<HiyaUserReviewModel>>) {
        event.contentIfNotHandled?.run {
            updateScreenWithReviews(this)
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.ownerReviewsEventLiveData.observe(
            viewLifecycleOwner, ::handleReviewsUpdateEvent
        )
        // The update is requested after the observer is registered, so its result reaches
        // handleReviewsUpdateEvent.
        viewModel.updateOwnerReviews()
    }




}
