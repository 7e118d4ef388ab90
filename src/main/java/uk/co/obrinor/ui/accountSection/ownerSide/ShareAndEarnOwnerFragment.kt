/*
 * Gives the owner-side share-and-earn screen its user from the activity-scoped view model. If no
 * user is loaded yet when the view appears, it asks that model for the latest user details.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.ui.accountSection.ShareAndEarnBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel
import uk.co.obrinor.utilities.NavigationUtils

class ShareAndEarnOwnerFragment: ShareAndEarnBaseFragment() {
    private val viewModel: OwnerDetailsViewModel by activityViewModels()

    /**
     * Each read goes to the shared view model, and writes from the base class are ignored, so the
     * view model stays the only holder of the user.
     */
    override var hiyaUser: HiyaUserModel?
        get() = viewModel.user
        set(value) {
            // do nothing
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.user?:run {
            viewModel.getLatestUserDetails()
        }
    }
}
