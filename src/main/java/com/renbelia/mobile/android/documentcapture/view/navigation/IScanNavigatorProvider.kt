package com.renbelia.mobile.android.documentcapture.view.navigation

import androidx.navigation.NavDirections
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData

/**
 * How a capture feature reaches its scan: the scan's destination and whether it needs the camera.
 */
interface IScanNavigatorProvider<in T : IScanConfigurationViewData> {
    val isCameraPermissionRequired: Boolean
    fun getScanDirections(scanConfiguration: T): NavDirections
}
