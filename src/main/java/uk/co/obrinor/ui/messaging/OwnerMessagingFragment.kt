/*
 * Messaging screen variant that reads its own profile picture and thread-id events from an
 * OwnerDetailsViewModel shared at activity scope, and always reports the other participant as not
 * an owner.
 */
package uk.co.obrinor.ui.messaging

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel

class OwnerMessagingFragment : MessagingBaseFragment(){
    private val viewModel: OwnerDetailsViewModel by activityViewModels()
    /**
     * Only a non-null id from contentIfNotHandled reaches updateDots; a null result is ignored.
     */
    private fun handleThreadIdEvent(event: Event<Long>) {
        val threadId = event.contentIfNotHandled
        if (threadId != null) {
            updateDots(threadId)
        }
    }

    override fun getMyUserProfilePicUrl(): String? {
        val owner = viewModel.user
        return owner?.profileImage?.small
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, even
        // if the fragment instance lives on.
        viewModel.threadIdEventLiveData.observe(viewLifecycleOwner) { event ->
            handleThreadIdEvent(event)
        }
    }

    override fun isOtherUserOwner(): Boolean = false

}
