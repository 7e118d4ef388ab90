/*
 * Holds the latest recognizer result and the front and back document captures in memory for as
 * long as this object lives. Each save replaces the held value, and each getter returns it as
 * stored. deleteLastResult clears only the recognizer result and leaves both captures in place.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain

import com.microblink.entities.recognizers.Recognizer
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

class ScanResultRepository : IScanResultRepository {

    private var scanResult: Recognizer.Result? = null

    private var frontCapture: DocumentCaptureResult? = null

    private var backCapture: DocumentCaptureResult? = null

    override fun getScanResult(): Recognizer.Result? = scanResult

    override fun getFrontCapture(): DocumentCaptureResult? = frontCapture

    override fun getBackCapture(): DocumentCaptureResult? = backCapture

    override fun deleteLastResult() {
        scanResult = null
    }

    /**
     * Passing null clears the stored back capture; saveFrontCapture behaves the same for the
     * front.
     */
    override fun saveBackCapture(backCapture: DocumentCaptureResult?) {
        this.backCapture = backCapture
    }

    override fun saveFrontCapture(frontCapture: DocumentCaptureResult?) {
        this.frontCapture = frontCapture
    }

    override fun saveScanResult(scanResult: Recognizer.Result) {
        this.scanResult = scanResult.clone()
    }
}
