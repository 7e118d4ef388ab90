/*
 * Live face-verification step at signup. It fills in the hooks of LiveVerificationBaseFragment by
 * forwarding to the activity-scoped DriverVerificationViewModel: captured face images are saved as
 * the last live selfie, and exceptions are reported there. Help opens the Intercom home space, and
 * hideLoading does nothing.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import uk.co.obrinor.camera.LiveVerificationBaseFragment
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.utilities.NavigationUtils

class LiveVerificationAtSignupFragment : LiveVerificationBaseFragment() {
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    override fun handleImageForFaceRec(imageFile: File) {
        viewModel.saveLastLiveSelfie(imageFile)
    }

    override fun handleLiveVerificationResult(result: LiveVerificationResult) {
        // The base class handles the result first, then the view model receives it.
        super.handleLiveVerificationResult(result)
        viewModel.handleLiveVerificationResult(result)
    }

    override fun hideLoading() {}

    override fun onContactHelpClicked() {
        Intercom.client().present(IntercomSpace.Home)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }

}
