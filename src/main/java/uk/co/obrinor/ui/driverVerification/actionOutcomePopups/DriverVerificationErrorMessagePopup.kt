/*
 * An error popup that reads its title and message from navigation arguments each time they are
 * accessed, and whose finish button closes it through a navigation action.
 */
package uk.co.obrinor.ui.driverVerification.actionOutcomePopups

import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ErrorMessagePopupBaseFragment

class DriverVerificationErrorMessagePopup: ErrorMessagePopupBaseFragment() {
    /**
     * Resolved lazily from the fragment's arguments, so it is read only when one of the overridden
     * properties is accessed.
     */
    private val args: DriverVerificationErrorMessagePopupArgs by navArgs()

    // Values always come from the navigation arguments; assignments are ignored
    override var errorMessage: String?
        get() = args.messageString
        set(_) {}
    override var titleString: String?
        get() = args.titleString
        set(_) {}
    override fun onFinishClick() {
        navigateSafe(R.id.action_close_driver_verification_error_message_popup)
    }
}
