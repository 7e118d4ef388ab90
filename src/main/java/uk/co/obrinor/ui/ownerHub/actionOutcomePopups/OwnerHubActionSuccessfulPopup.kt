/*
 * Shows a success popup whose heading and message come from string resource IDs passed as
 * navigation arguments. The finish action picks its destination from the navAction argument.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ActionSuccessfulPopupBaseFragment

class OwnerHubActionSuccessfulPopup : ActionSuccessfulPopupBaseFragment() {

    private var headingString: String? = null
    private var messageString: String? = null

    override var heading: String?
        get() = headingString
        set(_) {}

    override var message: String?
        get() = messageString
        set(_) {}

    private val args : ActionSuccessfulPopupFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The strings are resolved here, so heading and message stay null until onCreate runs. The
        // overridden setters ignore any write.
        headingString = getString(args.headingStringResId)
        messageString = getString(args.messageStringResId)
    }

    override fun onFinishClick() {
        // A navAction of 0 returns to the owner hub. Any other value, such as 1, goes to the
        // owner's bookings.
        val action = if (args.navAction == 0) {
            R.id.action_global_ownerHubFragment
        } else {
            R.id.action_global_ownersBookingsFragment
        }

        navigateSafe(action)
    }
}
