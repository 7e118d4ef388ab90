/*
 * Runs the face-check step of vehicle pickup on top of the shared base verification fragment.
 * Captured images, exceptions and the request to hide loading all go to the activity-scoped
 * VehicleHandoverViewModel. The outcome comes back through that view model's LiveData, wrapped in
 * Event. Success is reported to the view model, and a failure reason goes to the host activity
 * through its contract.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import uk.co.obrinor.camera.LiveVerificationBaseFragment
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.Success
import uk.co.obrinor.models.helpers.base.Event

class LiveVerificationAtPickupFragment : LiveVerificationBaseFragment() {

    /**
     * Scoped to the hosting activity, so this is the same instance the other handover fragments
     * use, and results posted there reach this fragment.
     */
    private val viewModel: VehicleHandoverViewModel by activityViewModels()
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Passes the result on only when getContentIfNotHandled returns non-null, so a result already
     * consumed is not acted on again.
     */
    private fun handleLiveVerificationResultEvent(event: Event<LiveVerificationResult>) {
        event.getContentIfNotHandled()?.let { handleLiveVerificationResult(it) }
    }

    override fun reportException(exception: Exception) {
        viewModel.reportException(exception)
    }

    override fun handleImageForFaceRec(imageFile: File) {
        viewModel.convertImageForUpload(imageFile)
    }

    override fun handleLiveVerificationResult(result: LiveVerificationResult) {
        // The base handling runs first, then the result is routed.
        super.handleLiveVerificationResult(result)

        // Fail uses a safe cast, so a host that does not implement the contract simply gets no
        // callback.
        when (result) {
            is Success -> {
                viewModel.onLiveVerificationSuccess()
            }
            is Fail -> {
                (activity as? VehicleHandoverActivityContract)?.onVerificationFail(result.reason)
            }
        }
    }

    override fun onContactHelpClicked() {
        if (activity != null) {
            (activity as VehicleHandoverActivityContract).showCustomerServicePopup()
        }
    }

    override fun hideLoading() {
        viewModel.hideLoadingBar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the fragment has no activity at this point.
        activity?.let { firebaseAnalytics = FirebaseAnalytics.getInstance(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on each recreation.
        viewModel.liveVerificationResultLiveData.observe(viewLifecycleOwner, Observer { handleLiveVerificationResultEvent(it) })
    }
}
