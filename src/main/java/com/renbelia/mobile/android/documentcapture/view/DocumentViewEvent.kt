package com.renbelia.mobile.android.documentcapture.view

/**
 * What the capture's screens report to their view models.
 */
sealed class DocumentViewEvent {
    data class StartScan(val shouldRequestCamera: Boolean) : DocumentViewEvent()
    object CameraPermissionGranted : DocumentViewEvent()
    data class CameraPermissionsDenied(val shouldShowRationale: Boolean) : DocumentViewEvent()
    data class FailureDismissed(val tag: DocumentFeatureAlertTag) : DocumentViewEvent()
}
