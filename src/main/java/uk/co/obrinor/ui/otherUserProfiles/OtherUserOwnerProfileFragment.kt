/*
 * Shows another user's profile in owner mode, reading from the view model shared with the hosting
 * activity. On view creation it observes the reviews and user streams first, then shows cached
 * values or asks the view model to load them. Loaded results come back through those observers,
 * and events whose content is null are skipped.
 */
package uk.co.obrinor.ui.otherUserProfiles

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event

class OtherUserOwnerProfileFragment : OtherUserOwnerProfileBaseFragment() {

	companion object {
		fun newInstance(): OtherUserOwnerProfileFragment {
			return OtherUserOwnerProfileFragment()
		}
	}

	/**
	 * Scoped to the activity, so this is the same instance where the activity has already set
	 * userId and otherUserIsOwner before adding this fragment.
	 */
	private val viewModel: OtherUserProfileViewModel by activityViewModels()

	private fun handleReviewsUpdateEvent(reviewsEvent: Event<List<HiyaUserReviewModel>>) {
		val reviews = reviewsEvent.contentIfNotHandled
		if (reviews != null) {
			setReviews(reviews)
		}
	}

	private fun handleUserUpdateEvent(userEvent: Event<HiyaOtherUserModel>) {
		val user = userEvent.contentIfNotHandled
		if (user != null) {
			setOwner(user)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observers are registered before the load calls below, so a result posted by those loads
		// is not missed.
		viewModel.userReviewsLiveData.observe(viewLifecycleOwner) { handleReviewsUpdateEvent(it) }
		viewModel.otherUserLiveData.observe(viewLifecycleOwner) { handleUserUpdateEvent(it) }
		val user = viewModel.otherUser
		if (user != null) {
			setOwner(user)
		} else {
			viewModel.getUserDetails()
		}
		val reviews = viewModel.userReviews
		if (reviews != null) {
			setReviews(reviews)
		} else {
			viewModel.loadUserReviews()
		}
	}
}
