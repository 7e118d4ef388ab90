/*
 * Stores one scan's recogniser result and its front and back captures between steps. Results must
 * be non-null, while captures may be saved as null.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain

import com.microblink.entities.recognizers.Recognizer
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

interface IScanResultRepository {
    /**
     * DocumentCaptureInteractor filters out null results before calling this.
     */
    fun saveScanResult(scanResult: Recognizer.Result)
    fun getScanResult(): Recognizer.Result?
    fun saveFrontCapture(documentCaptureResult: DocumentCaptureResult?)
    fun saveBackCapture(documentCaptureResult: DocumentCaptureResult?)
    fun getFrontCapture(): DocumentCaptureResult?
    fun getBackCapture(): DocumentCaptureResult?
    fun deleteLastResult()
}
