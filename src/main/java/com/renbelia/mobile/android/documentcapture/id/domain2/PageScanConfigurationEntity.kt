/*
 * Holds one page's scan settings: type, recognizer, OCR support, frame count.
 */
package com.renbelia.mobile.android.documentcapture.id.domain2

data class PageScanConfigurationEntity(
        val type: String,
        val recognizer: String,
        val ocrSupported: Boolean,
        val numberOfFrames: Int
)
