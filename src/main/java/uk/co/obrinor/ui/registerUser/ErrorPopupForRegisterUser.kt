package uk.co.obrinor.ui.registerUser

import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dialogs.ErrorMessagePopupBaseFragment

class ErrorPopupForRegisterUser : ErrorMessagePopupBaseFragment() {
    private val args: ErrorPopupForRegisterUserArgs by navArgs()

    /**
     * The message comes only from the navigation arguments, and its setter ignores its input,
     * so it is fixed once the popup is created.
     */
    override var errorMessage: String?
        get() = args.messageString
        set(value) {}

    override var titleString: String?
        get() = null
        set(value) {}

    /**
     * Finishing always goes to the confirm-identity screen, whichever screen opened this popup.
     */
    override fun onFinishClick() {
        navigateSafe(R.id.action_global_confirm_identity_fragment)
    }
}
