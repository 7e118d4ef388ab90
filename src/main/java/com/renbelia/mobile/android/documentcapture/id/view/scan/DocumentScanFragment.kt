/*
 * Hosts the scanner as a child fragment in frameLayoutScanContainer. It forwards every scanner
 * callback, review answer and chip-read result to DocumentScanViewModel. The view model answers
 * with navigation events, which this fragment turns into a new scanner for a page, the review
 * sheet, a graph navigation, the NFC read, or closing the activity. Failures arrive as a nullable
 * value, and the dialog's buttons report back whether to retry.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.common.ui.widgets.NavigationIcon
import com.renbelia.mobile.android.commonui.BaseFragment
import com.renbelia.mobile.android.commonui.di.viewmodel.SavedStateViewModelFactory
import com.renbelia.mobile.android.commonui.extension.viewBindingLazy
import com.renbelia.mobile.android.documentcapture.id.IdDocumentCaptureNavGraphDirections
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.binding.PoweredByBinding
import com.renbelia.mobile.android.documentcapture.id.di.IdDocumentCaptureComponentHolder
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanFragmentFactory
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureException
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.core.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.core.ui.ScanMultiSideDocumentListener
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureContract
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureLauncher

/**
 * The scan of the chosen document (its scan configuration in the arguments): the document scan's
 * screen for each page, the review of each scanned page, then on to the chip or the upload.
 */
class DocumentScanFragment : BaseFragment(R.layout.yds_fragment_document_scan), ScanMultiSideDocumentListener {

    /**
     * Injected in onAttach; create(this) builds the view model in onViewCreated.
     */
    internal lateinit var viewModelFactory: SavedStateViewModelFactory<DocumentScanViewModel>

    internal lateinit var scanFragmentFactory: ScanFragmentFactory

    /**
     * Starts the chip read through nfcResultLauncher with the credential carried by the CaptureNfc
     * event.
     */
    internal lateinit var nfcLauncher: NfcCaptureLauncher

    private lateinit var viewModel: DocumentScanViewModel

    private val binding by viewBindingLazy { PoweredByBinding.bind(requireView()) }

    /**
     * Registered while the fragment is constructed, because activity-result registration must
     * happen before the fragment starts. Its callback relies on viewModel, which is only set in
     * onViewCreated.
     */
    private val nfcResultLauncher: ActivityResultLauncher<FeatureLauncherInput> =
        registerForActivityResult(NfcCaptureContract()) { viewModel.onNfcCaptureResult(it) }

    /**
     * requireArguments throws if the bundle is missing; the cast expects an
     * IdScanConfigurationViewData under ARG_SCAN_CONFIGURATION.
     */
    private val configuration: IdScanConfigurationViewData
        get() = requireArguments().getSerializable(ARG_SCAN_CONFIGURATION) as IdScanConfigurationViewData

    override fun onAttach(context: Context) {
        super.onAttach(context)
        IdDocumentCaptureComponentHolder.getInstance().getFeatureComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = viewModelFactory.create(this)
        configureAppBar(binding.appBar, NavigationIcon.BACK_BLUE)
        (childFragmentManager.findFragmentById(R.id.frameLayoutScanContainer) as? IScanDocument)?.listener = this
        // Review answers come through the child fragment manager, where the sheet is shown. The
        // scanner is told to take the page again when it was refused, and only then does the view
        // model move on.
        childFragmentManager.setFragmentResultListener(DocumentPageReviewFragment.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            val approved = result.getBoolean(DocumentPageReviewFragment.RESULT_APPROVED)
            (childFragmentManager.findFragmentById(R.id.frameLayoutScanContainer) as? IScanDocument)?.documentPageReviewed(!approved)
            viewModel.onPageReviewed(approved)
        }
        // A non-null failure opens the failure dialog under TAG_SCAN_FAILURE. The view model sets
        // null when the dialog closes, and let skips that value.
        viewModel.failure.observe(viewLifecycleOwner) { failure ->
            failure?.let { showFailure(it, TAG_SCAN_FAILURE) }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled(::navigate) }
        // start does nothing once the view model already has a configuration, so a rebuilt view
        // does not restart the scan.
        viewModel.start(configuration)
    }

    /**
     * Both failure-dialog buttons land here whatever the dialogTag: positive scans the current
     * page again, and negative closes the capture.
     */
    override fun onPositiveButtonClick(dialogTag: String) = viewModel.onFailureDismissed(retry = true)

    override fun onNegativeButtonClick(dialogTag: String) = viewModel.onFailureDismissed(retry = false)

    /**
     * Front, back and completed-scan callbacks each hand one page to the view model;
     * onScanCompleted passes only its back result.
     */
    override fun onFrontSideScanned(documentCaptureResult: DocumentCaptureResult) = viewModel.onPageScanned(documentCaptureResult)

    override fun onBackSideScanned(documentCaptureResult: DocumentCaptureResult) = viewModel.onPageScanned(documentCaptureResult)

    override fun onScanCompleted(
        frontSideCaptureResult: DocumentCaptureResult,
        backSideCaptureResult: DocumentCaptureResult,
        scanStep: String?
    ) = viewModel.onPageScanned(backSideCaptureResult)

    override fun onError(documentCaptureException: DocumentCaptureException) = viewModel.onScanError(documentCaptureException)

    private fun navigate(navigation: DocumentScanViewModel.ScanNavigation) {
        when (navigation) {
            is DocumentScanViewModel.ScanNavigation.ScanPage -> showScan(navigation.scanIndex)
            is DocumentScanViewModel.ScanNavigation.ReviewPage ->
                DocumentPageReviewFragment.newInstance(navigation.review).show(childFragmentManager, DocumentPageReviewFragment.TAG)
            is DocumentScanViewModel.ScanNavigation.VerifyYourDetails -> findNavController().navigate(
                ScanFragmentDirections.actionIdNavScanFragmentToVerifyYourDetailsFragment(navigation.scanResult)
            )
            is DocumentScanViewModel.ScanNavigation.CaptureNfc -> nfcLauncher.start(nfcResultLauncher, navigation.bacCredential)
            is DocumentScanViewModel.ScanNavigation.Upload ->
                findNavController().navigate(IdDocumentCaptureNavGraphDirections.actionGlobalToUpload(navigation.scanResult))
            // Close ends the whole activity with RESULT_CANCELED instead of popping this screen.
            DocumentScanViewModel.ScanNavigation.Close -> with(requireActivity()) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun showScan(scanIndex: Int) {
        // A fresh scanner for the page at scanIndex replaces the previous one, and commitNow puts
        // it in place at once. Its listener is set here, while the lookup in onViewCreated
        // reattaches a scanner restored after recreation.
        val scan = scanFragmentFactory.create(configuration, scanIndex)
        scan.listener = this
        childFragmentManager.beginTransaction()
            .replace(R.id.frameLayoutScanContainer, scan as Fragment)
            .commitNow()
    }

    companion object {
        const val ARG_SCAN_CONFIGURATION = "idScanConfigurationViewData"
        private const val TAG_SCAN_FAILURE = "SCAN_FAILURE"
    }
}
