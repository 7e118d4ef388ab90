package com.renbelia.mobile.android.documentcapture.id.navigation

import android.app.Activity
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.id.IdDocumentCaptureNavGraphDirections
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType.DocumentTextExtractionError
import com.renbelia.mobile.android.documentcapture.view.navigation.IUploadNavigatorProvider
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import javax.inject.Inject

/**
 * The ID document's way on from its upload (the upload navigator of IdDocumentUploadNavigatorProvider):
 * once up, the capture ends with its step done and the step tracker shows what is left; a document
 * whose text the server could not read goes to the text-extraction error screen, and from there is
 * scanned again from its scan guidelines; any other document the server did not take goes to the
 * upload error screen.
 */
class DocumentUploadRepository @Inject constructor(
    private val configuration: DocumentCaptureConfiguration
) : IUploadNavigatorProvider<IDocumentViewData> {

    override fun onUploadCompleted(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun getUploadErrorDirections(failure: YdsFailure, documentViewData: IDocumentViewData): NavDirections? =
        when (val type = failure.type) {
            is DocumentTextExtractionError ->
                IdDocumentCaptureNavGraphDirections.actionGlobalToDocumentTextExtractionError(type, documentViewData as DocumentScanResultViewData)
            is TextExtractionUploadFailureType ->
                IdDocumentCaptureNavGraphDirections.actionGlobalToUploadError(type, failure.isRetryAllowed, type.buttonTextId)
            else -> null
        }

    /** A document the server will take no more of ends the capture; an expired one may be changed; others are scanned again. */
    override fun getUploadErrorActionDirections(failure: YdsFailure): NavDirections? {
        val type = failure.type as? TextExtractionUploadFailureType
        return when {
            !failure.isRetryAllowed || type is TextExtractionUploadFailureType.NoMoreAttempts -> null
            type?.buttonTextId == R.string.yds_common_change_document -> IdDocumentCaptureNavGraphDirections.actionGlobalToDocumentSelection()
            else -> getRetakeDirections()
        }
    }

    /** Back to the scan guidelines, whose scan takes the document again. */
    fun getRetakeDirections(): NavDirections = IdDocumentCaptureNavGraphDirections.actionGlobalToRetake()
}
