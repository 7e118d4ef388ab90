package com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain

import java.io.Serializable

/**
 * Which camera the face capture uses.
 */
data class CaptureCameraProperties(val useFrontCamera: Boolean = true) : Serializable

/**
 * How documents are captured: automatic detection, or the manual shutter after a timeout.
 */
data class DocumentCaptureProperties(
    val isAutoCaptureEnabled: Boolean = true,
    val manualCaptureTimeoutSeconds: Long = 15
) : Serializable
