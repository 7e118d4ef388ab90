/*
 * Feeds the share-and-earn base screen the driver's user from a view model shared across the
 * activity, and requests user details when none are loaded yet.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.ui.accountSection.ShareAndEarnBaseFragment

class ShareAndEarnDriverFragment: ShareAndEarnBaseFragment() {

    private val viewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * Reads always come from the view model, and writes from the base class are ignored.
     */
    override var hiyaUser: HiyaUserModel?
        get() = viewModel.user
        set(value) {
            // No op
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.user == null) {
            viewModel.getUserDetailsForAccountScreens()
        }
    }
}
