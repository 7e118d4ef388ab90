package uk.co.obrinor.ui.driverVerification.licenceVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSelfieForVerificationBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.Verification
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class SelfieForVerificationFragment: GeneralBaseFragment() {

    private lateinit var binding: FragmentSelfieForVerificationBinding

    private val viewModel: DriverVerificationViewModel by activityViewModels()

    /**
     * LiveData Event Handler
     * Will dictate if fragment should expect content to be handled
     */
    private fun handlePrimaryButtonEvent(event: Event<out Boolean?>) {
        // Any non-null payload, including false, triggers onNextClick(); only a null payload is
        // ignored.
        event.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    /**
     * LiveData Observation
     * Will handle the event received
     */
    private fun handleUserForFaceRecognitionEvent(event: Event<out HiyaUserModel?>) {
        // A null user is skipped. A null verification, or any result other than PASS, leads to the
        // face recognition result screen.
        event.contentIfNotHandled?.let {
            val verification = it.verification
            if (verification?.faceRecResult == Verification.FaceRecResult.PASS) {
                navigateSafe(R.id.action_selfieForVerificationFragment_to_yotiVerificationFragment,)
            } else {
                navigateSafe(R.id.action_selfieForVerificationFragment_to_faceRecognitionResultFragment,)
            }
        }
    }

    /**
     * Next Button Functionality
     * A few steps of assessment must be done in order to go to the next fragment
     *  *VERY IMPORTANT* The next button can also be pressed to retry with a different photo
     */
    private fun onNextClick() {
        // A PASS result skips the upload and goes straight to the Yoti step.
        val faceRecResult = viewModel.user?.verification?.faceRecResult
        when {
            faceRecResult == Verification.FaceRecResult.PASS -> navigateSafe(R.id.action_selfieForVerificationFragment_to_yotiVerificationFragment)
            else -> {
                // The result screen is shown once the selfie is marked as uploaded or the upload
                // limit is hit. Otherwise this click uploads again, so pressing Next retries with
                // the current photo.
                val isSelfieUploadSuccessful = viewModel.user?.profileComplete?.selfie == true
                // With the limit at 3, a count of 2 still uploads and a count of 3 goes to the
                // result screen.
                val hasUserReachedUploadsLimit = viewModel.faceRecUploadsCount >= MAX_UPLOAD_FACE_REC_ATTEMPTS
                if (isSelfieUploadSuccessful || hasUserReachedUploadsLimit)
                    navigateSafe(R.id.action_selfieForVerificationFragment_to_faceRecognitionResultFragment,)
                else
                    viewModel.processAndUploadSelfieForVerification()
            }
        }
    }

    /**
     * Opens the UI that will handle Live Verification
     */
    private fun openLiveVerification() {
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
        navigateSafe(R.id.action_selfieForVerificationFragment_to_startLiveIdCaptureFragment)
    }

    /**
     * Set the listeners to the required UI components
     */
    private fun setListeners() {
        binding.selfieForVerificationAddPhotoCard.setOnClickListener {
            openLiveVerification()
        }

        binding.selfieForVerificationPhotoCard.setOnClickListener {
            openLiveVerification()
        }
    }

    /**
     * Use the Glide library to easily set the selfie file to the desired UI component
     */
    private fun setSelfieForVerificationToScreen() {
        // Swaps the empty add-photo card for the photo card so the loaded selfie has a visible
        // target.
        binding.selfieForVerificationAddPhotoCard.visibility = View.GONE
        binding.selfieForVerificationPhotoCard.visibility = View.VISIBLE

        viewModel.selfieForVerificationFile?.let { bitmap ->
            Glide.with(this)
                .load(bitmap)
                .centerCrop()
                .into(binding.selfieForVerificationPhoto)
        }
    }

    /**
     * Override onCreate and set the transitions between the fragments
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transition rules are set in onCreate so they already exist when this fragment is
        // navigated to or away from.
        with(NavigationUtils) { addTransitionRulesForZTransformToStartFragment() }
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    /**
     * Instantiate this fragment and return the UI component required to view the layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is not attached to the container here; the fragment manager adds the returned
        // root view.
        binding = FragmentSelfieForVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Much has to be done otherwise than simply instantiating
     * code is important, refer to comments along the way
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Will enable the primary button if a photo has been taken, in case the user going back to this fragment
        viewModel.selfieForVerificationFile?.let {
            (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            setSelfieForVerificationToScreen()
        }

        // Observers are tied to viewLifecycleOwner so they are removed with the view, and a
        // recreated view does not add a second observer.
        viewModel.userVerificationEventLiveData.observe(viewLifecycleOwner) {
            handleUserForFaceRecognitionEvent(it)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }

        setListeners()
    }

    companion object {
        /**
         * Number of uploads after which the user is sent to the result screen instead of uploading
         * again.
         */
        private const val MAX_UPLOAD_FACE_REC_ATTEMPTS = 3
    }
}
