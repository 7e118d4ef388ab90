/*
 * Renders the guidance screen shown before an identity document scan and forwards the user's
 * actions to a view model. Dependencies are injected in onAttach. onViewCreated then creates the
 * view model, passes it the document type and country from the navigation arguments, and collects
 * its view-state and side-effect flows while the view is started. View states set the title, the
 * document-in-frame hints and either an image or a looping video, or they raise a failure dialog.
 * Button clicks, dialog answers and camera permission results return to the view model as view
 * events, and it replies through side effects such as permission requests and button loading.
 */
package com.renbelia.mobile.android.documentcapture.id.view.guidelines

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.common.ui.widgets.YotiButton
import com.renbelia.mobile.android.commons.navigation.NavigationCoordinatorHost
import com.renbelia.mobile.android.commons.navigation.bindNavigationEventSource
import com.renbelia.mobile.android.commons.util.logError
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.MediaResource
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory
import com.renbelia.mobile.android.commonui.extension.hideProgressWithDelay
import com.renbelia.mobile.android.commonui.extension.isCameraPermissionGranted
import com.renbelia.mobile.android.commonui.extension.viewBindingLazy
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.binding.GuidanceBinding as YdsFragmentIdDocumentScanGuidelinesBinding
import com.renbelia.mobile.android.documentcapture.id.di.IdDocumentCaptureComponentHolder
import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.IdDocumentScanGuidelinesFragmentArgs
import com.renbelia.mobile.android.documentcapture.view.DocumentFailureTypeToAlertTagMapper
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureAlertTag
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureAlertTagToViewEventMapper
import com.renbelia.mobile.android.documentcapture.view.DocumentSideEffect
import com.renbelia.mobile.android.documentcapture.view.DocumentViewEvent
import com.renbelia.mobile.android.documentcapture.view.navigation.DocumentNavigationCoordinatorHelper
import androidx.navigation.NavArgsLazy
import javax.inject.Inject
import kotlinx.coroutines.launch

class IdDocumentScanGuidelinesFragment :
    BaseFragment(R.layout.yds_fragment_id_document_scan_guidelines),
    NavigationCoordinatorHost {

    @Inject
    lateinit var viewModelFactory:
            SavedStateViewModelFactory<IdDocumentScanGuidelinesViewModel>

    @Inject
    override lateinit var coordinator: DocumentNavigationCoordinatorHelper

    @Inject
    lateinit var failureTypeToAlertTagMapper: DocumentFailureTypeToAlertTagMapper

    @Inject
    lateinit var alertTagToViewEventMapper: DocumentFeatureAlertTagToViewEventMapper

    private lateinit var viewModel: IdDocumentScanGuidelinesViewModel

    /**
     * Set only by bindGuidanceMedia: true for VIDEO media and false for IMAGE media. onResume
     * reads it so that an image-only screen never starts the video view.
     */
    private var hasGuidanceVideo = false

    /**
     * Reading args throws IllegalStateException when the fragment was created without an arguments
     * bundle.
     */
    private val args by NavArgsLazy(IdDocumentScanGuidelinesFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Binds to requireView(), so it can only be used between onViewCreated and the destruction of
     * the view.
     */
    private val binding by viewBindingLazy {
        YdsFragmentIdDocumentScanGuidelinesBinding.bind(requireView())
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment is created. Each result goes to handlePermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            handlePermissionResult(isGranted)
        }

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach and before onViewCreated, which reads the injected
        // factory and coordinator.
        super.onAttach(context)
        IdDocumentCaptureComponentHolder
            .getInstance()
            .getFeatureComponent()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = viewModelFactory.create(this)

        configureAppBar(binding.appbar, NavigationIcon.BACK_BLUE)
        coordinator.bind(this, 0)

        // Runs on every view creation, so a recreated view sends the same document type and
        // country again.
        viewModel.selectDocumentType(args.documentType, args.countryIso3Code)

        bindNavigationEventSource(this, viewModel)

        // The two child launches collect both flows at the same time, because one collect suspends
        // until it is cancelled. repeatOnLifecycle cancels both when the view drops below STARTED
        // and restarts them when it is started again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewStateFlow.collect { handleViewState(it) }
                }
                launch {
                    viewModel.sideEffectsFlow.collect { handleSideEffect(it) }
                }
            }
        }

        with(binding) {

            with(actionButton) {
                // shouldRequestCamera is checked at click time, so a permission granted after the
                // screen opened is taken into account.
                setOnClickListener {
                    viewModel.onViewEvent(
                        DocumentViewEvent.StartScan(shouldRequestCamera())
                    )
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Called whenever the view's state is restored, so the card colours are applied again each
        // time the view is recreated.
        super.onViewStateRestored(savedInstanceState)
        configureEducationCard()
    }

    override fun onResume() {
        super.onResume()
        // onPause stops playback, so resuming must start it again, but only when the current media
        // is a video.
        if (hasGuidanceVideo) {
            binding.guidanceVideoView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.guidanceVideoView.stopPlayback()
    }

    /**
     * valueOf throws IllegalArgumentException unless dialogTag exactly matches a
     * DocumentFeatureAlertTag constant name. handleViewState sets the tag from an enum's name, so
     * that tag maps back here. True marks the positive answer.
     */
    override fun onPositiveButtonClick(dialogTag: String) {
        viewModel.onViewEvent(
            alertTagToViewEventMapper.map(
                DocumentFeatureAlertTagToViewEventMapper.MapperParams(
                    DocumentFeatureAlertTag.valueOf(dialogTag),
                    true,
                    shouldRequestCamera()
                )
            )
        )
    }

    override fun onNegativeButtonClick(dialogTag: String) {
        viewModel.onViewEvent(
            alertTagToViewEventMapper.map(
                DocumentFeatureAlertTagToViewEventMapper.MapperParams(
                    DocumentFeatureAlertTag.valueOf(dialogTag),
                    false,
                    shouldRequestCamera()
                )
            )
        )
    }

    /**
     * On denial, the rationale flag lets the view model tell a denial where a rationale can still
     * be shown from one where the system reports no rationale should be shown.
     */
    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.onViewEvent(DocumentViewEvent.CameraPermissionGranted)
        } else {
            viewModel.onViewEvent(
                DocumentViewEvent.CameraPermissionsDenied(
                    shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA
                    )
                )
            )
        }
    }

    /**
     * Example: if the coordinator requires the permission and it is already granted, the result is
     * false. If the coordinator does not require it, the result is false without checking the
     * grant.
     */
    private fun shouldRequestCamera() = coordinator.isCameraPermissionRequired() &&
            !isCameraPermissionGranted()

    private fun handleViewState(event: GuidelinesEvent) {
        when (event) {
            is GuidelinesEvent.ShowGuidelines -> with(binding) {
                // The two document-in-frame views are always shown or hidden together from a
                // single flag.
                title.text = getString(event.content.titleResId)
                val showDocInFrame = event.content.showDocumentInFrameGuidance
                documentInFrameIcon.isVisible = showDocInFrame
                textDocumentInFrame.isVisible = showDocInFrame
                educationCard.visibility = View.VISIBLE
                bindGuidanceMedia(event.content.mediaResource)
            }

            is GuidelinesEvent.ShowFailure -> showFailure(
                event.data,
                failureTypeToAlertTagMapper.map(event.data.failureType).name
            )
        }
    }

    private fun bindGuidanceMedia(media: MediaResource) {
        when (media.mediaType) {
            // The flag is set after the video is only configured. Playback itself starts in the
            // prepared listener, or in onResume.
            MediaResource.MediaType.VIDEO -> {
                playEducationalVideo(media.mediaResId)
                hasGuidanceVideo = true
            }
            MediaResource.MediaType.IMAGE -> with(binding) {
                guidanceImage.setImageResource(media.mediaResId)
                guidanceImage.visibility = View.VISIBLE
                // Hiding the video card keeps a previously bound video from showing next to the
                // image.
                guidanceVideoCardView.visibility = View.GONE
                hasGuidanceVideo = false
            }
        }
    }

    private fun playEducationalVideo(videoId: Int) {
        with(binding.guidanceVideoView) {

            background = null
            // Builds an android.resource URI from the app's package name and the raw resource id
            // passed in as videoId.
            setVideoURI(Uri.parse("android.resource://${requireActivity().packageName}/$videoId"))
            setOnPreparedListener { mediaPlayer ->
                // This ensures that the video card is only shown when the
                // videoView is ready to render the video.
                alpha = 1f
                binding.guidanceVideoCardView.visibility = View.VISIBLE
                mediaPlayer.isLooping = true
                mediaPlayer.start()
            }
            // Hides the card so a broken video leaves no empty frame. Returning true marks the
            // error as handled, so VideoView does not show its own error dialog.
            setOnErrorListener { _, what, extra ->
                logError(
                    TAG,
                    "Failed to load educational video, cause: $what, error: $extra"
                )
                binding.guidanceVideoCardView.visibility = View.GONE
                true
            }

            // Playback does not request audio focus
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // VideoView.setAudioFocusRequest exists only from API 26, so older devices skip
                // the call.
                setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            }
        }
    }

    private fun handleSideEffect(effect: DocumentSideEffect) {
        when (effect) {
            is DocumentSideEffect.RequestPermission -> permissionLauncher.launch(effect.permission)
            DocumentSideEffect.ShowCtaLoading -> showButtonProgress(binding.actionButton)
            DocumentSideEffect.HideCtaLoading -> hideButtonProgress(binding.actionButton)
        }
    }

    private fun showButtonProgress(button: YotiButton) {
        button.apply {
            // Disabling the button while progress shows blocks repeated StartScan events.
            isEnabled = false
            showProgress()
        }
    }

    private fun hideButtonProgress(button: YotiButton) {
        button.apply {
            // Re-enabling happens at once, even though hideProgressWithDelay removes the progress
            // indicator later.
            isEnabled = true
            hideProgressWithDelay()
        }
    }

    private fun configureEducationCard() {
        with(binding.educationCard) {
            // The stroke and the background get the same colour, so the card shows no visible
            // border.
            ContextCompat.getColor(requireContext(), R.color.yds_grey_lightest).let {
                strokeColor = it
                setCardBackgroundColor(it)
            }
        }
    }

    private companion object {
        /**
         * Log tag used when the educational video fails to load.
         */
        const val TAG = "IdDocumentScanGuidelinesFragment"
    }
}
