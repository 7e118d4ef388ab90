package com.renbelia.mobile.android.documentscan.microblink.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.microblink.MicroblinkSDK
import com.microblink.entities.recognizers.RecognizerBundle
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureException
import com.renbelia.mobile.android.documentscan.core.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.core.ui.ScanMultiSideDocumentListener
import com.renbelia.mobile.android.documentscan.microblink.databinding.FragmentScanMultiSideDocumentBinding
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense

/**
 * The recogniser's camera scan of one page. The recogniser runs only under its licence, set before
 * the camera opens; a refused licence (or a camera that cannot open) is reported to the listener
 * as a camera event failure and the page is not scanned.
 */
class ScanMultiSideDocumentFragment : Fragment(), IScanDocument {

    override var listener: ScanMultiSideDocumentListener? = null

    private var binding: FragmentScanMultiSideDocumentBinding? = null

    /** The state of the page: waiting for the recogniser until the page is reviewed. */
    var pageState: PageState = PageState.WAITING_FOR_DETECTION
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentScanMultiSideDocumentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val licence = requireArguments().getSerializable(ARG_LICENCE) as BlinkIDLicense
        try {
            MicroblinkSDK.setLicenseKey(licence.licenseKey, licence.licensee, requireContext())
            with(requireNotNull(binding).documentScanView) {
                recognizerBundle = RecognizerBundle()
                create()
            }
        } catch (e: RuntimeException) {
            listener?.onError(DocumentCaptureException.BlinkCameraEventException(e))
        }
    }

    override fun documentPageReviewed(resetCamera: Boolean) {
        pageState = if (resetCamera) PageState.WAITING_FOR_DETECTION else PageState.COMPLETE
    }

    override fun onDestroyView() {
        binding?.documentScanView?.destroy()
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_CONFIG = "scanConfig"
        const val ARG_DOCUMENT_RATIO = "documentRatio"
        const val ARG_LICENCE = "blinkIdLicence"
        const val ARG_SCAN_INDEX = "scanIndex"
        const val ARG_IMAGE_FORMAT = "imageFormat"
    }
}
