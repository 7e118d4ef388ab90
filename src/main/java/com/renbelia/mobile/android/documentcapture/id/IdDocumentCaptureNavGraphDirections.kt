package com.renbelia.mobile.android.documentcapture.id

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData
import com.renbelia.mobile.android.documentcapture.view.upload.IDocumentViewData

/**
 * The global actions of the ID document capture's navigation graph.
 */
class IdDocumentCaptureNavGraphDirections private constructor() {

    private data class ActionGlobalToScan(val idScanConfigurationViewData: IdScanConfigurationViewData) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_scan

        override fun getArguments(): Bundle = Bundle().apply {
            putSerializable("idScanConfigurationViewData", idScanConfigurationViewData)
        }
    }

    private data class ActionGlobalToUpload(val documentViewData: IDocumentViewData) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_to_upload

        override fun getArguments(): Bundle = Bundle().apply {
            putParcelable("documentViewData", documentViewData)
        }
    }

    companion object {
        fun actionGlobalToScan(idScanConfigurationViewData: IdScanConfigurationViewData): NavDirections =
            ActionGlobalToScan(idScanConfigurationViewData)

        fun actionGlobalToUpload(documentViewData: IDocumentViewData): NavDirections = ActionGlobalToUpload(documentViewData)
    }
}
