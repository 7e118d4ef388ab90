/*
 * Shows a success popup whose heading and message come from navigation arguments. onCreate copies
 * them into private fields, and the overridden heading and message properties read those fields.
 * Finishing navigates to the global driver-side main fragment.
 */
package uk.co.obrinor.ui.driverSide.actionOutcomePopups

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ActionSuccessfulPopupBaseFragment

class DriverSideActionSuccessfulPopupFragment : ActionSuccessfulPopupBaseFragment() {

    private var headingString: String? = null
    private var messageString: String? = null

    private val args: DriverSideActionSuccessfulPopupFragmentArgs by navArgs()

    /**
     * Both setters discard what is assigned, so the base class cannot replace the texts taken from
     * the arguments.
     */
    override var heading: String?
        get() = headingString
        set(value) {}
    override var message: String?
        get() = messageString
        set(value) {}

    /**
     * The fields stay null until this runs, so any read of heading or message before onCreate
     * returns null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headingString = args.titleString
        messageString = args.messageString
    }

    override fun onFinishClick() {
        navigateSafe(R.id.action_global_driverSideMainFragment)
    }
}
