/*
 * Driver-side messaging screen: the profile picture comes from the activity-scoped view model, and
 * each thread id from that model's event stream is passed to updateDots.
 */
package uk.co.obrinor.ui.messaging

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel

class DriverMessagingFragment : MessagingBaseFragment() {

    /**
     * Scoped to the host activity, so fragments in that activity share this instance.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    override fun isOtherUserOwner(): Boolean = true

    override fun getMyUserProfilePicUrl() = viewModel.user?.profileImage?.small

    private fun handleThreadIdEvent(event: Event<Long>) {
        // A null result skips updateDots.
        val threadId = event.getContentIfNotHandled()
        threadId?.let { updateDots(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        viewModel.threadIdEventLiveData.observe(viewLifecycleOwner) {
            handleThreadIdEvent(it)
        }
    }
}
