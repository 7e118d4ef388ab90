package uk.co.obrinor.ui.ownerHub.actionOutcomePopups

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ActionSuccessfulPopupBaseFragment

/**
 * A fragment representing a popup to be displayed in the event of an action will be
 * completed successfully. This uses the base model [ActionSuccessfulPopupBaseFragment]
 * and overrides the [onFinishClick] method, as well as values for [heading] and [message]
 *
 */

class OwnerHubActionSuccessfulPopupFragment: ActionSuccessfulPopupBaseFragment() {

    /**
     * Reading heading or message before onCreate throws, because the lateinit strings are only
     * assigned there.
     */
    override var heading: String?
        get() = this.headingString
        set(_) {}

    override var message: String?
        get() = this.messageString
        set(_) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resource ids are resolved into strings once, when the fragment is created.
        headingString = getString(args.headingStringResId)
        messageString = getString(args.messageStringResId)
    }

    override fun onFinishClick() {
        // Any navAction other than RETURN_TO_HOME goes back to the owner vehicle info screen.
        if (args.navAction == RETURN_TO_HOME) {
            navigateSafe(
                R.id.action_close_action_successful_popup
            )
        } else {
            navigateSafe(
                R.id.action_back_to_owner_vehicle_info
            )
        }
    }

    companion object {
        const val RETURN_TO_HOME = 0
    }

    private lateinit var headingString: String
    private lateinit var messageString: String
    private val args: OwnerHubActionSuccessfulPopupFragmentArgs by navArgs()
}
