/*
 * Shows an error popup whose title and message are read from navigation arguments on every get,
 * with writes ignored. Finishing goes to the driver-side main fragment by a route separate from
 * the success popup's.
 */
package uk.co.obrinor.ui.driverSide.actionOutcomePopups

import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ErrorMessagePopupBaseFragment

class DriverSideErrorMessagePopupFragment : ErrorMessagePopupBaseFragment() {

    private val args: DriverSideErrorMessagePopupFragmentArgs by navArgs()

    override var errorMessage: String?
        get() = args.messageString
        set(value) {}
    override var titleString: String?
        get() = args.titleString
        set(value) {}

    override fun onFinishClick() {
        navigateSafe(R.id.action_global_driverSideMainFragment_fromError)
    }
}
