/*
 * Shows an error popup for an owner's car. The message is read from the messageString navigation
 * argument on every access, the title is always null, and finishing navigates to the owner hub.
 */
package uk.co.obrinor.ui.ownerHub.actionOutcomePopups

import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ErrorMessagePopupBaseFragment

class OwnerCarErrorMessagePopup : ErrorMessagePopupBaseFragment() {

    private val args: OwnerCarErrorMessagePopupArgs by navArgs()

    /**
     * The empty setter ignores any write, so the message always comes from the argument.
     */
    override var errorMessage: String
        get() = args.messageString
        set(_) {}

    override var titleString: String?
        get() = null
        set(_) {}


    override fun onFinishClick() {
        navigateSafe(R.id.action_ownerCarErrorMessagePopup_to_ownerHubFragment)
    }
}
