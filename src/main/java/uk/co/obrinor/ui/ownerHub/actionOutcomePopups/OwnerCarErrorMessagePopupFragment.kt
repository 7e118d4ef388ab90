package uk.co.obrinor.ui.ownerHub.actionOutcomePopups

import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ErrorMessagePopupBaseFragment

/**
 * A fragment representing a popup to be displayed in the event of an error. The error message
 * is passed in through the messageString argument.
 *
 * This uses the base model [ErrorMessagePopupBaseFragment]
 * and extends to override the [onFinishClick] method, as well as
 * values for [errorMessage]
 *
 */

class OwnerCarErrorMessagePopupFragment: ErrorMessagePopupBaseFragment() {

    /**
     * The getter always returns the navigation argument, and the setter discards any value, so the
     * shown message cannot be replaced.
     */
    override var errorMessage: String?
        get() = args.messageString
        set(_) {}
    override var titleString: String? = null

    override fun onFinishClick() {
        navigateSafe(
            R.id.action_close_error_message_popup
        )
    }

    /**
     * Must hold a messageString argument; reading errorMessage without it fails.
     */
    private val args: OwnerCarErrorMessagePopupFragmentArgs by navArgs()

}
