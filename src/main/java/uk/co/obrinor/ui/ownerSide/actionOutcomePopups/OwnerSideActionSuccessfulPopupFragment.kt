/*
 * Success popup whose heading and message come from string resource ids in its navigation
 * arguments and are resolved once in onCreate. The finish button goes to one of two destinations,
 * chosen by args.navAction.
 */
package uk.co.obrinor.ui.ownerSide.actionOutcomePopups

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ActionSuccessfulPopupBaseFragment

class OwnerSideActionSuccessfulPopupFragment : ActionSuccessfulPopupBaseFragment() {
    /**
     * Both stay null until onCreate resolves them, so the overridden getters return null before
     * then.
     */
    private var headingString: String? = null
    private var messageString: String? = null

    // Values come from the navigation arguments; outside writes are ignored
    override var message: String?
        get() = messageString
        set(value) {}
    override var heading: String?
        get() = headingString
        set(value) {}

    private val args: OwnerSideActionSuccessfulPopupFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString throws Resources.NotFoundException if an argument holds an id that is not a
        // string resource.
        headingString = getString(args.headingStringResId)
        messageString = getString(args.messageStringResId)
    }

    override fun onFinishClick() {
        // navAction 0 returns to the owner home screen; any other value, such as 1, goes to the
        // add-listing success screen.
        navigateSafe(
            if (args.navAction == 0) {
                R.id.action_actionSuccessfulPopupFragment_to_fragmentOwnerSideHome
            } else {
                R.id.action_alertPopupAgentSubmittedSuccessfullyFragment_to_fragmentOwnerSideAddListingSuccess
            }
        )
    }
}
