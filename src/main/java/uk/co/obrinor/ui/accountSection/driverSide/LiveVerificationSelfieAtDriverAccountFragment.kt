package uk.co.obrinor.ui.accountSection.driverSide

import androidx.fragment.app.activityViewModels

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

import java.io.File

import uk.co.obrinor.camera.LiveVerificationBaseFragment
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract

class LiveVerificationSelfieAtDriverAccountFragment : LiveVerificationBaseFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one DriverDetailsViewModel instance
     * with the other driver-side screens of that activity.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * This method is required from LiveVerificationBaseFragment. It's called when a selfie is taken and its picture file
     * is ready.
     * @param imageFile is the file to process
     */
    override fun handleImageForFaceRec(imageFile: File) {
        viewModel.handleSelfieForVerification(imageFile)
    }

    /**
     * This override will pass on [LiveVerificationResult] to the viewModel for processing.
     * @param result result of live verification
     */
    override fun handleLiveVerificationResult(result: LiveVerificationResult) {
        // The base class handles the result first, and the view model then gets the same result.
        super.handleLiveVerificationResult(result)
        viewModel.handleLiveVerificationResult(result)
    }

    /**
     * The host activity must implement DriverSideActivityContract, or this cast throws.
     */
    override fun hideLoading() {
        (activity as DriverSideActivityContract).hideLoading()
    }

    override fun onContactHelpClicked() {
        //Opens intercom in the home tab
        Intercom.client().present(IntercomSpace.Home)
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }
}
