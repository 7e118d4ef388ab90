/*
 * A non-cancelable bottom sheet that the scan fragment shows as its child. Its arguments carry the
 * page to review, and its view model loads the cropped bitmap. Approving is enabled only once the
 * picture is ready. Either button posts one Boolean under REQUEST_KEY and dismisses the sheet; the
 * scan then learns the answer through its fragment result listener.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.binding.DocumentReviewBinding
import com.renbelia.mobile.android.documentcapture.id.di.IdDocumentCaptureComponentHolder

/**
 * The review of a scanned page, over the scan: the page cut to the document under its frame, and
 * whether the user keeps it (the answer goes back to the scan as a fragment result).
 */
class DocumentPageReviewFragment : BottomSheetDialogFragment() {

    /**
     * Filled by injection in onAttach, before onViewCreated builds the view model from it.
     */
    internal lateinit var viewModelFactory: SavedStateViewModelFactory<DocumentReviewViewModel>

    internal lateinit var scanBitmapLoader: ScanBitmapLoader

    /**
     * Holds the binding only while the view exists; it is cleared in onDestroyView so the fragment
     * does not keep destroyed views.
     */
    private var binding: DocumentReviewBinding? = null

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was not
     * built through newInstance.
     */
    private val review: PageScanReviewViewData
        get() = requireArguments().getSerializable(ARG_REVIEW) as PageScanReviewViewData

    override fun onAttach(context: Context) {
        super.onAttach(context)
        IdDocumentCaptureComponentHolder.getInstance().getFeatureComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the sheet, so it is closed through its
        // buttons, each of which sends an answer.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.yds_fragment_document_page_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DocumentReviewBinding.bind(view).also { binding = it }
        val review = review
        binding.reviewHeader.setText(review.headerId)
        binding.documentOverlay.documentRatio = review.documentRatio
        binding.approveButton.setText(if (review.isLastPage) R.string.yds_page_review_approve_last else R.string.yds_page_review_approve)
        binding.approveButton.setOnClickListener { answer(approved = true) }
        binding.cancelButton.setOnClickListener { answer(approved = false) }
        val viewModel = viewModelFactory.create(this)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is DocumentReviewViewModel.ReviewState.ImageReady -> {
                    binding.reviewImage.setImageBitmap(state.bitmap)
                    binding.approveButton.isEnabled = true
                }
                is DocumentReviewViewModel.ReviewState.Error -> {
                    binding.reviewImage.isVisible = false
                    binding.approveButton.isEnabled = false
                }
            }
        }
        // Observers are dispatched only once the view is started, which happens after this line,
        // so a stored ImageReady still re-enables the button.
        binding.approveButton.isEnabled = false
        // load does nothing when the view model already holds a picture.
        viewModel.load(review, scanBitmapLoader)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun answer(approved: Boolean) {
        // Because the sheet was shown with the scan's childFragmentManager, the result goes to
        // that manager, where the scan registered its listener.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_APPROVED to approved))
        dismiss()
    }

    companion object {
        const val TAG = "DocumentPageReview"
        const val REQUEST_KEY = "documentPageReview"
        const val RESULT_APPROVED = "approved"
        private const val ARG_REVIEW = "pageScanReviewViewData"

        fun newInstance(review: PageScanReviewViewData) = DocumentPageReviewFragment().apply {
            arguments = bundleOf(ARG_REVIEW to review)
        }
    }
}
