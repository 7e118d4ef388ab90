/*
 * Shows why a document's text could not be read and how to scan it better, next to the captured
 * page pictures. Its title, description, instructions and button label come from the failure
 * passed in the arguments. Every user action goes to the injected view model as a view event. The
 * fragment reacts to that view model's state (the document's details, then its bitmaps, or a load
 * error) and to its one-off navigation events. An Idle event navigates with the retake directions
 * from the injected repository, and a failed load shows a dialog whose positive button loads
 * again.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.extension.viewBindingLazy
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.adapter.DocumentImageAdapter
import com.renbelia.mobile.android.documentcapture.id.binding.DocumentInstructionsBinding
import com.renbelia.mobile.android.documentcapture.id.di.IdDocumentCaptureComponentHolder
import com.renbelia.mobile.android.documentcapture.id.navigation.DocumentUploadRepository
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType.DocumentTextExtractionError
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadErrorDependencies.UploadNavigation
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadErrorDependencies.UploadStatus
import com.renbelia.mobile.android.documentcapture.id.view.upload.UploadErrorDependencies.UploadViewEvent
import com.renbelia.mobile.android.documentcapture.view.scan.DocumentGuidelinesBottomSheetFragment

/**
 * The document's text could not be read: what went wrong and how to scan it better, with the
 * pages that were sent; trying again (or leaving the screen) goes back to scan the document again.
 */
class DocumentTextExtractionErrorFragment : BaseFragment(R.layout.yds_fragment_document_text_extraction_error) {

    /**
     * Set by the feature component's inject call in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Also injected in onAttach; supplies the directions used when the view model emits Idle.
     */
    lateinit var errorHelper: DocumentUploadRepository

    /**
     * Created on first access with the injected factory, so it must not be touched before onAttach
     * has run.
     */
    private val viewModel: UploadErrorDependencies by viewModels { viewModelFactory }

    private val binding by viewBindingLazy { DocumentInstructionsBinding.bind(requireView()) }

    /**
     * Backs the picture pager; it is filled only when the state reports ImageBitmapsReady.
     */
    private val images = DocumentImageAdapter()

    /**
     * Read from the arguments on every access; a missing entry throws, so the screen must be
     * opened with ARG_FAILURE set.
     */
    private val failure: DocumentTextExtractionError
        get() = requireNotNull(requireArguments().getParcelable(ARG_FAILURE))

    /**
     * Also read anew on each access; it goes with the guidelines request and with every load
     * request, and a missing entry throws.
     */
    private val capture: DocumentScanResultViewData
        get() = requireNotNull(requireArguments().getParcelable(ARG_CAPTURE))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        IdDocumentCaptureComponentHolder.getInstance().getFeatureComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the arguments once, so the texts and instructions below all come from one lookup.
        val failure = failure
        configureAppBar(binding.appbar, NavigationIcon.BACK_BLUE)
        // System back is tied to the view's lifecycle and sent as Dismiss, the same event as the
        // dialog's negative button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onViewEvent(UploadViewEvent.Dismiss) }
        binding.title.setText(failure.headerId)
        binding.contentText.setText(failure.descriptionId)
        binding.instructionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.instructionsList.adapter = DocumentTextErrorAdapter(failure.instructions)
        binding.documentImagePager.adapter = images
        // The mediator adds one tab per pager page; the empty callback leaves each tab without
        // text.
        TabLayoutMediator(binding.documentImageTabLayout, binding.documentImagePager) { _, _ -> }.attach()
        binding.primaryButton.setText(failure.buttonTextId)
        binding.primaryButton.setOnClickListener { viewModel.onViewEvent(UploadViewEvent.Continue) }
        binding.seeGuidelinesButton.setOnClickListener { viewModel.onViewEvent(UploadViewEvent.SeeGuidelines(capture)) }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UploadStatus.ImageInfoReady -> {
                    binding.documentName.text = state.documentName
                    binding.countryName.text = state.countryName
                    // Sizes the picture frame to the height the view model reports in its state.
                    binding.imageContainer.updateLayoutParams { height = state.frameHeight }
                    binding.seeGuidelinesButton.isVisible = state.showGuidelinesButton
                }
                is UploadStatus.ImageBitmapsReady -> images.setImages(listOfNotNull(state.bitmaps.first, state.bitmaps.second))
                is UploadStatus.Error -> showFailure(state.failure, TAG_LOAD_FAILURE)
            }
        }
        // getContentIfNotHandled runs each navigation once, so a recreated view does not open the
        // sheet or navigate a second time.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled { navigation ->
                when (navigation) {
                    is UploadNavigation.NavigateToDocumentGuidelines -> DocumentGuidelinesBottomSheetFragment
                        .newInstance(navigation.guidelinesViewData).show(childFragmentManager, DocumentGuidelinesBottomSheetFragment.TAG)
                    UploadNavigation.Idle -> findNavController().navigate(errorHelper.getRetakeDirections())
                }
            }
        }
        // Loaded once this view is started, so that its observer sees the document's details as well
        // as the pictures that follow them (the state keeps only the latest).
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Sends the screen's width in pixels together with the capture.
            viewModel.onViewEvent(UploadViewEvent.LoadCapture(resources.displayMetrics.widthPixels, capture))
        }
    }

    /**
     * The positive button repeats the load request from onViewCreated; the dialog tag is not
     * checked.
     */
    override fun onPositiveButtonClick(dialogTag: String) =
        viewModel.onViewEvent(UploadViewEvent.LoadCapture(resources.displayMetrics.widthPixels, capture))

    /**
     * Sends Dismiss, the same event as system back; the dialog tag is not checked.
     */
    override fun onNegativeButtonClick(dialogTag: String) = viewModel.onViewEvent(UploadViewEvent.Dismiss)

    companion object {
        // Callers must put a DocumentTextExtractionError under ARG_FAILURE and a
        // DocumentScanResultViewData under ARG_CAPTURE, both as parcelables.
        const val ARG_FAILURE = "documentTextExtractionError"
        const val ARG_CAPTURE = "documentScanResultViewData"
        // Tag of the dialog shown when the state reports Error.
        private const val TAG_LOAD_FAILURE = "LOAD_FAILURE"
    }
}
