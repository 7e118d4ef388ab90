/*
 * Callbacks for a two-sided document scan: one for each side's result, one carrying both results
 * on completion, and one for a capture error.
 */
package com.renbelia.mobile.android.documentscan.core.ui

import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureException
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

interface ScanMultiSideDocumentListener {

    fun onFrontSideScanned(documentCaptureResult: DocumentCaptureResult)

    fun onBackSideScanned(documentCaptureResult: DocumentCaptureResult)

    /**
     * scanStep defaults to null, so callers may leave it out.
     */
    fun onScanCompleted(
        frontSideCaptureResult: DocumentCaptureResult,
        backSideCaptureResult: DocumentCaptureResult,
        scanStep: String? = null
    )

    fun onError(documentCaptureException: DocumentCaptureException)
}
