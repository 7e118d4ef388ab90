/*
 * Shows an introduction before the phone-swap face check. It plays an animation and offers two
 * buttons: the primary one moves on to the live verification screen, and the secondary one opens
 * the host activity's customer service popup.
 */
package uk.co.obrinor.ui.driverBookings.liveVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentFaceDetectionInfoBinding
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class LiveVerificationPhoneSwapInformationFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentFaceDetectionInfoBinding

    private fun setListeners() {
        binding.faceDetectionInfoPrimaryBtn.setOnClickListener {
            navigateSafe(R.id.action_liveVerificationPhoneSwapInformation_to_liveVerificationAtPhoneSwap)
        }

        binding.faceDetectionInfoSecondaryBtn.setOnClickListener {
            (activity as DriverSideActivity).showCustomerServicePopup()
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
        // Started in onViewCreated because the binding is only inflated in onCreateView.
        binding.faceDetectionInfoAnimation.playAnimation()
    }
}
