/*
 * Builds NavDirections by forwarding each call unchanged to the matching global action on
 * IdDocumentCaptureNavGraphDirections, so callers reach graph-level actions through names scoped
 * to this fragment.
 */
package com.renbelia.mobile.android.documentcapture.id.view.verify

import com.renbelia.mobile.android.documentcapture.id.IdDocumentCaptureNavGraphDirections
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType
import androidx.navigation.NavDirections
/**
 * The private constructor stops instances from being made, so only the companion functions are
 * used.
 */
class VerifyYourDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToScan(idScanConfigurationViewData: IdScanConfigurationViewData): NavDirections =
        IdDocumentCaptureNavGraphDirections.actionGlobalToScan(idScanConfigurationViewData)

    /**
     * Both arguments pass through in the same order, and the result is whatever NavDirections the
     * graph-level action builds.
     */
    fun actionGlobalToDocumentTextExtractionError(documentTextExtractionError:
        TextExtractionUploadFailureType.DocumentTextExtractionError,
        documentScanResultViewData: DocumentScanResultViewData): NavDirections =
        IdDocumentCaptureNavGraphDirections.actionGlobalToDocumentTextExtractionError(documentTextExtractionError,
        documentScanResultViewData)
  }
}
