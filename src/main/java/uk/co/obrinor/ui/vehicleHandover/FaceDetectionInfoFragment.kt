/*
 * Introduces the face detection step by playing an animation and offering two routes. The primary
 * button navigates to the camera fragment, and the secondary button asks the host activity to show
 * the customer service popup. The binding is inflated in onCreateView, before onViewCreated wires
 * the listeners and starts the animation.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentFaceDetectionInfoBinding
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class FaceDetectionInfoFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentFaceDetectionInfoBinding

    private fun setListeners() {
        binding.faceDetectionInfoPrimaryBtn.setOnClickListener {
            navigateSafe(R.id.action_faceDetectionInfoFragment_to_faceDetectionCameraFragment)
        }

        // The host activity must implement VehicleHandoverActivityContract, or this cast throws
        // ClassCastException.
        binding.faceDetectionInfoSecondaryBtn.setOnClickListener {
            (activity as VehicleHandoverActivityContract).showCustomerServicePopup()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFaceDetectionInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()

        // Runs on every view creation, so the animation restarts whenever the user returns to this
        // screen.
        binding.faceDetectionInfoAnimation.playAnimation()
    }
}
