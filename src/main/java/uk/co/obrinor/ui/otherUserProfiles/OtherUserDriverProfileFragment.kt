/*
 * Shows another user's driver profile by passing user and review data from a view model shared
 * with the host activity to the base fragment's setDriver and setReviews. Both LiveData streams
 * are observed first. Data the view model already holds is then drawn at once, and only what is
 * missing is requested. Each Event's content is applied only when contentIfNotHandled returns it.
 */
package uk.co.obrinor.ui.otherUserProfiles

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaOtherUserModel
import uk.co.obrinor.models.helpers.HiyaUserReviewModel
import uk.co.obrinor.models.helpers.base.Event

class OtherUserDriverProfileFragment: OtherUserDriverProfileBaseFragment() {

    /**
     * activityViewModels gives every fragment in the host activity the same instance, so otherUser
     * and userReviews fetched earlier survive this fragment being recreated.
     */
    private val viewModel: OtherUserProfileViewModel by activityViewModels()

    companion object {
        fun newInstance() = OtherUserDriverProfileFragment()
    }

    private fun handleReviewsUpdateEvent(event: Event<List<HiyaUserReviewModel>>) {
        event.contentIfNotHandled?.let {
            setReviews(it)
        }
    }

    private fun handleUserUpdateEvent(event: Event<HiyaOtherUserModel>) {
        event.contentIfNotHandled?.let {
            setDriver(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userReviewsLiveData.observe(
            viewLifecycleOwner,
            ::handleReviewsUpdateEvent
        )

        viewModel.otherUserLiveData.observe(
            viewLifecycleOwner,
            ::handleUserUpdateEvent
        )

        // The observers are registered before any fetch starts, so a result from getUserDetails or
        // loadUserReviews goes through the handlers above.
        viewModel.otherUser?.let {
            setDriver(it)
        } ?: run {
            viewModel.getUserDetails()
        }

        viewModel.userReviews?.let {
            setReviews(it)
        } ?: run {
            viewModel.loadUserReviews()
        }
    }

}
