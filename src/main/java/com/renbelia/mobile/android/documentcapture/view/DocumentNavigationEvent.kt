package com.renbelia.mobile.android.documentcapture.view

import com.renbelia.mobile.android.commons.navigation.NavigationEvent

/**
 * Navigation events of the document capture's screens.
 */
sealed class DocumentNavigationEvent : NavigationEvent {

    abstract class AbstractDocumentNavigationEvent : DocumentNavigationEvent()
}
