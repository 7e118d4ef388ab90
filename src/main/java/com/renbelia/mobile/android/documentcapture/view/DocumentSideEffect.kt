package com.renbelia.mobile.android.documentcapture.view

/**
 * One-off effects of the capture's screens: the button's progress and permission requests.
 */
sealed class DocumentSideEffect {
    object ShowCtaLoading : DocumentSideEffect()
    object HideCtaLoading : DocumentSideEffect()
    data class RequestPermission(val permission: String) : DocumentSideEffect()
}
