/*
 * Login error popup that shows no title, takes its message from the fragment arguments and simply
 * dismisses on finish.
 */
package uk.co.obrinor.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.ui.dialogs.ErrorMessagePopupBaseFragment

class LoginErrorMessagePopup : ErrorMessagePopupBaseFragment() {

    private var errorMessageFromArg: String? = null
    /**
     * The getters ignore the setters, so the title is always null and errorMessage is whatever the
     * arguments held.
     */
    override var titleString: String?
        get() = null
        set(value) {}
    override var errorMessage: String?
        get() = errorMessageFromArg
        set(value) {}

    companion object {
        const val ERROR_MESSAGE_FOR_LOGIN = "errorMsgForLogin"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This is read before super.onCreateView so the message is set before the view is built; a
        // missing argument leaves it null.
        errorMessageFromArg = arguments?.getString(ERROR_MESSAGE_FOR_LOGIN)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onFinishClick() {
        dismiss()
    }
}
