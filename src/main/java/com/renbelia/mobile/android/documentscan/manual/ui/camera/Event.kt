/*
 * Sealed set of camera-screen inputs: ProcessFrame carries an image buffer, and the other three
 * carry no data.
 */
package com.renbelia.mobile.android.documentscan.manual.ui.camera

import com.renbelia.mobile.android.commons.image.ImageBuffer

sealed class Event {

    class ProcessFrame(val image: ImageBuffer) : Event()
    object OnReject : Event()
    object OnManualCaptureClick : Event()
    object OnPageReviewed : Event()
}
