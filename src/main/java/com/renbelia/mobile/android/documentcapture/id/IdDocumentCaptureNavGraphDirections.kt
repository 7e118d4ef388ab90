package com.renbelia.mobile.android.documentcapture.id

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData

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

    companion object {
        fun actionGlobalToScan(idScanConfigurationViewData: IdScanConfigurationViewData): NavDirections =
            ActionGlobalToScan(idScanConfigurationViewData)
    }
}
