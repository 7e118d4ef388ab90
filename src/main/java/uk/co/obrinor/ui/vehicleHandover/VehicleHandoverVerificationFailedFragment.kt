/*
 * Shows a live-verification failure screen whose title and first message depend on the failure
 * reason passed as a navigation argument. The screen offers two actions: retaking the selfie, or
 * asking the hosting activity to show its customer-service popup. The binding is inflated in
 * onCreateView, and onViewCreated depends on it already being set when it fills in the text and
 * attaches the click listeners.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLiveVerificationFailedBinding
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class VehicleHandoverVerificationFailedFragment : GeneralBaseFragment() {
  private val args: VehicleHandoverVerificationFailedFragmentArgs by navArgs()
  private lateinit var binding: FragmentLiveVerificationFailedBinding

  private fun setListeners() {
    binding.liveVerificationFailRetakePhotoButton.setOnClickListener {
      navigateSafe(R.id.action_navigation_vehicle_handover_verification_failed_to_navigation_vehicle_handover_take_selfie)
    }

    binding.liveVerificationFailContactMemberSupportButton.setOnClickListener {
      // The null check means the popup is requested only while the fragment is attached to an
      // activity, and that activity is cast to VehicleHandoverActivityContract.
      if(activity != null) { (activity as VehicleHandoverActivityContract).showCustomerServicePopup() }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    // attachToParent is false because the fragment framework adds the returned root view to the
    // container itself.
    binding = FragmentLiveVerificationFailedBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // FACE_RECOGNITION_FAILED and IMAGE_PROCESSING_ERROR share one title and message pair, and
    // every branch sets both views so the title and message come from the same case.
    when (args.failureReason) {
        LiveVerificationFailureReason.FACE_RECOGNITION_FAILED,
        LiveVerificationFailureReason.IMAGE_PROCESSING_ERROR
        -> {
          binding.liveVerificationFailScreenTitle.text = getString(2132017778)
          binding.liveVerificationFailMsg01.text = getString(2132017777)
      }
        LiveVerificationFailureReason.FACE_DETECTION_FAILED -> {
          binding.liveVerificationFailScreenTitle.text = getString(2132017776)
          binding.liveVerificationFailMsg01.text = getString(2132017775)
      }
        LiveVerificationFailureReason.CAMERA_PERMISSION_REQUIRED -> {
          binding.liveVerificationFailScreenTitle.text = getString(2132017780)
          binding.liveVerificationFailMsg01.text = getString(2132017779)
      }
    }
    // Listeners are attached only after the binding exists.
    setListeners()
  }


}
