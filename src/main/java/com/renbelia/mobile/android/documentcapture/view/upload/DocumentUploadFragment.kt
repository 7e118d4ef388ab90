/*
 * Drives one document upload from the arguments and reflects the view model's state. Progress
 * fills the bar, and completion hands over to the upload navigator. A failure either navigates to
 * the navigator's error screen or shows a dialog whose positive button uploads again and whose
 * negative button cancels the activity. The upload starts in onViewCreated, and the view model
 * ignores the call while an upload runs or after one has completed.
 */
package com.renbelia.mobile.android.documentcapture.view.upload

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory
import com.renbelia.mobile.android.commonui.extension.viewBindingLazy
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.id.di.IdDocumentCaptureComponentHolder
import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider
import com.renbelia.mobile.android.yotisdkcore.databinding.UploadProgressBinding

/**
 * The upload of the captured document (in the arguments) with its progress; then the capture goes
 * on as the feature's upload navigator says. A failed upload shows its failure: try again, or close
 * the capture.
 */
class DocumentUploadFragment : BaseFragment(R.layout.yds_fragment_document_upload) {

    lateinit var uploadNavigationProvider: IUploadNavigatorProvider<IDocumentViewData>

    lateinit var viewModelFactory: SavedStateViewModelFactory<DocumentUploadViewModel>

    private lateinit var viewModel: DocumentUploadViewModel

    private val binding by viewBindingLazy { UploadProgressBinding.bind(requireView()) }

    private val documentViewData: IDocumentViewData
        get() = requireNotNull(requireArguments().getParcelable(ARG_DOCUMENT))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        IdDocumentCaptureComponentHolder.getInstance().getFeatureComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = viewModelFactory.create(this)
        configureAppBar(binding.appBar, NavigationIcon.BACK_BLUE)
        binding.progressBar.max = PROGRESS_MAX
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DocumentUploadViewModel.UploadState.Progress -> {
                    // Progress is scaled to the bar's 100 steps, so 0.42 sets it to 42 and 0.425
                    // also gives 42 after truncation.
                    binding.progressBar.progress = (state.progress * PROGRESS_MAX).toInt()
                    binding.documentUploadTitle.setText(R.string.yds_document_upload_title)
                }
                DocumentUploadViewModel.UploadState.Completed -> {
                    binding.progressBar.progress = PROGRESS_MAX
                    binding.documentUploadTitle.setText(R.string.yds_document_upload_done)
                    // LiveData hands its latest value to each new observer, so a recreated view
                    // also receives Completed and runs this branch.
                    uploadNavigationProvider.onUploadCompleted(requireActivity())
                }
                is DocumentUploadViewModel.UploadState.Failed ->
                    uploadNavigationProvider.getUploadErrorDirections(state.failure, documentViewData)
                        ?.let { findNavController().navigate(it) }
                        ?: showFailure(state.failure, TAG_UPLOAD_FAILURE)
            }
        }
        // After a failure nothing blocks this call, so a recreated view starts the upload again;
        // while one runs, or after completion, the call does nothing.
        viewModel.upload(documentViewData)
    }

    /**
     * Any dialog's positive button retries, whatever its tag.
     */
    override fun onPositiveButtonClick(dialogTag: String) = viewModel.upload(documentViewData)

    /**
     * Any dialog's negative button ends the capture as cancelled.
     */
    override fun onNegativeButtonClick(dialogTag: String) = with(requireActivity()) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val ARG_DOCUMENT = "documentViewData"
        private const val TAG_UPLOAD_FAILURE = "UPLOAD_FAILURE"
        private const val PROGRESS_MAX = 100
    }
}
