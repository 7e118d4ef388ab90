/*
 * Turns the helper's pending NavigateToScan event into a navigation to the scan destination that
 * the feature's provider gives. It also exposes whether that scan needs the camera permission.
 */
package com.renbelia.mobile.android.documentcapture.view.navigation

import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.commons.navigation.NavigationEvent
import com.renbelia.mobile.android.commons.navigation.NavigatorMediator
import com.renbelia.mobile.android.commons.navigation.NestedFragmentNavigationCoordinator
import com.renbelia.mobile.android.documentcapture.view.DocumentNavigationEvent
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData
import javax.inject.Inject

/**
 * The navigation of the capture's screens before the scan: on to the feature's scan.
 */
class DocumentNavigationCoordinatorHelper @Inject constructor(
    private val scanNavigatorProvider: IScanNavigatorProvider<IScanConfigurationViewData>,
    navigatorMediator: NavigatorMediator
) : NestedFragmentNavigationCoordinator(navigatorMediator) {

    /**
     * Read from the feature's provider each time, so the answer is whatever that provider reports.
     */
    fun isCameraPermissionRequired(): Boolean = scanNavigatorProvider.isCameraPermissionRequired

    /**
     * Returns true only for NavigateToScan, after navigating; every other event returns false and
     * is left unhandled here.
     */
    override fun onNavigationEvent(event: NavigationEvent): Boolean =
        when (event) {
            is DocumentNavigationEvent.NavigateToScan -> {
                fragment.findNavController().navigate(scanNavigatorProvider.getScanDirections(event.scanConfiguration))
                true
            }
            else -> false
        }
}
