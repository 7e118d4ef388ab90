/*
 * Error popup with no title whose message is read from its navigation arguments on every access;
 * finishing always follows the same navigation action.
 */
package uk.co.obrinor.ui.ownerSide.actionOutcomePopups

import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ErrorMessagePopupBaseFragment

class OwnerSideErrorMessagePopupFragment : ErrorMessagePopupBaseFragment() {
    // No title is shown; outside writes are ignored
    override var titleString: String?
        get() = null
        set(value) {}
    /**
     * Reads args on each call, so it only works once the fragment has its arguments.
     */
    override var errorMessage: String?
        get() = args.messageString
        set(value) {}

    private val args: OwnerSideErrorMessagePopupFragmentArgs by navArgs()

    override fun onFinishClick() {
        navigateSafe(R.id.action_errorMessagePopupFragment_to_fragmentOwnerSideErrorMessagePopupNavigateTo)
    }
}
