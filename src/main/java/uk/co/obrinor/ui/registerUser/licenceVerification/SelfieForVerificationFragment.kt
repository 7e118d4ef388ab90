/*
 * Shows and submits the selfie used for face recognition during sign-up. The selfie file, user and
 * upload count live in UserRegistrationViewModel, which is scoped to the activity, so they outlast
 * this fragment. When the view is created it shows any stored selfie again, then observes two
 * one-shot event streams: primary-button clicks and face-recognition results. Tapping either photo
 * card opens live verification. The next click either navigates on or starts an upload, and the
 * upload's result later arrives through the verification event, which routes to licence details on
 * PASS and to the licence selfie screen otherwise.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSelfieForVerificationBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.Verification
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class SelfieForVerificationFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentSelfieForVerificationBinding
    private val viewModel: UserRegistrationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSelfieForVerificationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A stored selfie is shown again and unlocks the primary button. The cast throws if the
        // host activity does not implement UserVerificationActivityContract.
        if (viewModel.selfieForVerificationFile != null) {
            (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            setSelfieForVerificationToScreen()
        }

        // Both observers use the view lifecycle, so they stop when the view is destroyed even if
        // the fragment survives on the back stack.
        viewModel.userVerificationEventLiveData.observe(this.viewLifecycleOwner) {
            handleUserForFaceRecognitionEvent(it)
        }
        viewModel.primaryButtonEventLiveData.observe(this.viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }

        setListeners()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("selfie_verif_screen", null)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>?) {
        // Only whether content is returned matters: its Boolean value is ignored, so a false
        // payload still counts as a click.
        val isClicked = event?.contentIfNotHandled
        if (isClicked != null) {
            onNextClick()
        }
    }

    private fun handleUserForFaceRecognitionEvent(event: Event<HiyaUserModel>?) {
        // A user with a null verification is treated like a failed check and sent to the licence
        // selfie screen.
        event?.contentIfNotHandled?.let { user ->
            if (user.verification?.faceRecResult == Verification.FaceRecResult.PASS) {
                navigateSafe(R.id.action_selfieForVerificationFragment_to_licenceDetailsFragment)
            } else {
                navigateSafe(R.id.action_selfieForVerificationFragment_to_licenceSelfieFragment)
            }
        }
    }

    private fun onNextClick() {
        // PASS is checked first. A completed selfie or a spent upload allowance (for example, a
        // count of 3 against the limit of 3) skips the upload. Only otherwise does an upload
        // start, and navigation then waits for the verification event.
        if (viewModel.user?.verification?.faceRecResult == Verification.FaceRecResult.PASS) {
            navigateSafe(R.id.action_selfieForVerificationFragment_to_licenceDetailsFragment)
        } else if (viewModel.user?.profileComplete?.selfie == true || viewModel.faceRecUploadsCount >= MAX_UPLOAD_FACE_REC_ATTEMPTS) {
            navigateSafe(R.id.action_selfieForVerificationFragment_to_licenceSelfieFragment)
        } else {
            viewModel.processAndUploadSelfieForVerification()
        }
    }

    private fun openLiveVerification() {
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
        navigateSafe(R.id.action_selfieForVerificationFragment_to_liveVerificationAtSignupFragment)
    }

    private fun setListeners() {
        binding.selfieForVerificationAddPhotoCard.setOnClickListener {
            openLiveVerification()
        }
        binding.selfieForVerificationPhotoCard.setOnClickListener {
            openLiveVerification()
        }
    }

    /**
     * Replaces the add-photo placeholder with the photo card. The image loads only while a context
     * is attached and the file is non-null.
     */
    private fun setSelfieForVerificationToScreen() =
        binding.run {
            selfieForVerificationAddPhotoCard.visibility = View.GONE
            selfieForVerificationPhotoCard.visibility = View.VISIBLE
            context?.let {
                viewModel.selfieForVerificationFile?.let { selfieForVerificationFile ->
                    Glide.with(it).load(selfieForVerificationFile).centerCrop().into(selfieForVerificationPhoto)
                }
            }
        }

    companion object {
        /**
         * Upper bound on face-recognition uploads, compared with >= in onNextClick.
         */
        private const val MAX_UPLOAD_FACE_REC_ATTEMPTS = 3
    }
}
