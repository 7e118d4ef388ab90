/*
 * Defines the graph's global actions as NavDirections, each pairing an action id with a Bundle of
 * its arguments. Callers build them only through the companion's functions, which hide the private
 * classes behind the NavDirections type. Actions with arguments are data classes, so two with
 * equal arguments compare equal; those without are single objects that hand out a new empty Bundle
 * each time.
 */
package com.renbelia.mobile.android.documentcapture.id

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData
import com.renbelia.mobile.android.documentcapture.id.view.upload.TextExtractionUploadFailureType
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData

/**
 * The global actions of the ID document capture's navigation graph.
 */
class IdDocumentCaptureNavGraphDirections private constructor() {

    private data class ActionGlobalToScan(val idScanConfigurationViewData: IdScanConfigurationViewData) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_scan

        override fun getArguments(): Bundle = Bundle().apply {
            // The scan configuration goes in as Serializable, unlike the Parcelable objects of the
            // other actions, so reading it back needs the matching getter.
            putSerializable("idScanConfigurationViewData", idScanConfigurationViewData)
        }
    }

    private data class ActionGlobalToUpload(val documentViewData: IDocumentViewData) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_upload

        /**
         * getArguments builds a fresh Bundle on every call, so putting into a returned Bundle does
         * not change the action's fields.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putParcelable("documentViewData", documentViewData)
        }
    }

    /**
     * The error here is the DocumentTextExtractionError subtype, narrower than the
     * TextExtractionUploadFailureType that the upload-error action takes.
     */
    private data class ActionGlobalToDocumentTextExtractionError(
        val documentTextExtractionError: TextExtractionUploadFailureType.DocumentTextExtractionError,
        val documentScanResultViewData: DocumentScanResultViewData
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_document_text_extraction_error

        override fun getArguments(): Bundle = Bundle().apply {
            putParcelable("documentTextExtractionError", documentTextExtractionError)
            putParcelable("documentScanResultViewData", documentScanResultViewData)
        }
    }

    private data class ActionGlobalToUploadError(
        val failureType: TextExtractionUploadFailureType,
        val isRetryAllowed: Boolean,
        val buttonTextId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_upload_error

        /**
         * Three arguments go in under fixed keys, and a destination reading them must use these
         * same names.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putParcelable("failureType", failureType)
            putBoolean("isRetryAllowed", isRetryAllowed)
            putInt("buttonTextId", buttonTextId)
        }
    }

    private object ActionGlobalToDocumentSelection : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_document_selection

        override fun getArguments(): Bundle = Bundle()
    }

    private object ActionGlobalToRetake : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_retake

        override fun getArguments(): Bundle = Bundle()
    }

    companion object {
        /**
         * Each function only wraps its arguments; nothing is validated here.
         */
        fun actionGlobalToScan(idScanConfigurationViewData: IdScanConfigurationViewData): NavDirections =
            ActionGlobalToScan(idScanConfigurationViewData)

        fun actionGlobalToUpload(documentViewData: IDocumentViewData): NavDirections = ActionGlobalToUpload(documentViewData)

        fun actionGlobalToDocumentTextExtractionError(
            documentTextExtractionError: TextExtractionUploadFailureType.DocumentTextExtractionError,
            documentScanResultViewData: DocumentScanResultViewData
        ): NavDirections = ActionGlobalToDocumentTextExtractionError(documentTextExtractionError, documentScanResultViewData)

        /**
         * Returns the same object on every call, as actionGlobalToDocumentSelection does.
         */
        fun actionGlobalToRetake(): NavDirections = ActionGlobalToRetake

        fun actionGlobalToUploadError(failureType: TextExtractionUploadFailureType, isRetryAllowed: Boolean, buttonTextId: Int): NavDirections =
            ActionGlobalToUploadError(failureType, isRetryAllowed, buttonTextId)

        fun actionGlobalToDocumentSelection(): NavDirections = ActionGlobalToDocumentSelection
    }
}
