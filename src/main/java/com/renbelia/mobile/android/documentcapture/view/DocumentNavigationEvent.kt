package com.renbelia.mobile.android.documentcapture.view

import com.renbelia.mobile.android.commons.navigation.NavigationEvent
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData

/**
 * Navigation events of the document capture's screens.
 */
sealed class DocumentNavigationEvent : NavigationEvent {

    abstract class AbstractDocumentNavigationEvent : DocumentNavigationEvent()

    /** To the scan, with the scan configuration of the chosen document. */
    data class NavigateToScan(val scanConfiguration: IScanConfigurationViewData) : DocumentNavigationEvent()
}
