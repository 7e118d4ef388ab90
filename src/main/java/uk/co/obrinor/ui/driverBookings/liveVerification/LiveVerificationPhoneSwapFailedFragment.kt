/*
 * Explains why a phone-swap face check failed and lets the driver retry or contact support. The
 * failure reason arrives as a Safe Args navigation argument. onViewCreated picks the title and
 * message strings for that reason, then wires the two buttons. Retry goes back to the live
 * verification screen, and support opens the host activity's customer service popup.
 */
package uk.co.obrinor.ui.driverBookings.liveVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLiveVerificationFailedBinding
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class LiveVerificationPhoneSwapFailedFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLiveVerificationFailedBinding
    val args: LiveVerificationPhoneSwapFailedFragmentArgs by navArgs()

    private fun setListeners() {
        binding.liveVerificationFailRetakePhotoButton.setOnClickListener {
            // Retrying returns to the verification screen, where a new capture produces a new
            // result event.
            navigateSafe(R.id.action_liveVerificationPhoneSwapFailed_to_liveVerificationAtPhoneSwap)
        }

        binding.liveVerificationFailContactMemberSupportButton.setOnClickListener {
            // Skipped when the fragment is detached; otherwise the host must be a
            // DriverSideActivity.
            activity?.apply { (this as DriverSideActivity).showCustomerServicePopup() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLiveVerificationFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen text is chosen by reason; for example, IMAGE_PROCESSING_ERROR shares the
        // face-recognition-failed title and message with FACE_RECOGNITION_FAILED.
        when (args.failureReason) {
            LiveVerificationFailureReason.CAMERA_PERMISSION_REQUIRED -> {
                binding.liveVerificationFailScreenTitle.text = getString(R.string.camera_permission_required)
                binding.liveVerificationFailMsg01.text = getString(R.string.camera_permission_required_message)
            }

            LiveVerificationFailureReason.FACE_DETECTION_FAILED -> {
                binding.liveVerificationFailScreenTitle.text = getString(R.string.face_detection_failed)
                binding.liveVerificationFailMsg01.text = getString(R.string.face_detection_failed_message)
            }

            LiveVerificationFailureReason.FACE_RECOGNITION_FAILED,
            LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR -> {
                binding.liveVerificationFailScreenTitle.text = getString(R.string.face_recognition_failed)
                binding.liveVerificationFailMsg01.text = getString(R.string.face_recognition_failed_message)
            }
        }

        // Runs after onCreateView, so binding is already assigned when the listeners are set.
        setListeners()
    }
}
