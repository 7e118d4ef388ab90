/*
 * Sign-up version of the live face verification screen. It sends the captured face image, the
 * verification result and loading changes to the shared registration view model, and opens the
 * Intercom home space when help is requested.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import androidx.fragment.app.activityViewModels
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import uk.co.obrinor.camera.LiveVerificationBaseFragment
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel

class LiveVerificationAtSignupFragment: LiveVerificationBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    override fun handleImageForFaceRec(imageFile: File) {
        viewModel.saveLastLiveSelfie(imageFile)
    }

    override fun handleLiveVerificationResult(result: LiveVerificationResult) {
        // The base class handles the result first, then the view model records it for the
        // registration flow.
        super.handleLiveVerificationResult(result)
        viewModel.handleLiveVerificationResult(result)
    }

    override fun hideLoading() {
        viewModel.hideLoadingBar()
    }

    override fun onContactHelpClicked() {
        Intercom.client().present(IntercomSpace.Home)
    }
}
