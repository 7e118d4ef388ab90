/*
 * Points the shared scan step at this graph's scan screen, and asks for the camera permission
 * before it.
 */
package com.renbelia.mobile.android.documentcapture.id.view.navigation

import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.id.IdDocumentCaptureNavGraphDirections
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData
import com.renbelia.mobile.android.documentcapture.view.navigation.IScanNavigatorProvider
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData
import javax.inject.Inject

/**
 * The ID document's scan: the camera scan screen of the capture's graph.
 */
class IdDocumentScanNavigatorProvider @Inject constructor() : IScanNavigatorProvider<IScanConfigurationViewData> {
    override val isCameraPermissionRequired: Boolean = true

    /**
     * The cast throws ClassCastException for any other IScanConfigurationViewData, since
     * actionGlobalToScan accepts only the ID document's configuration.
     */
    override fun getScanDirections(scanConfiguration: IScanConfigurationViewData): NavDirections =
        IdDocumentCaptureNavGraphDirections.actionGlobalToScan(scanConfiguration as IdScanConfigurationViewData)
}
