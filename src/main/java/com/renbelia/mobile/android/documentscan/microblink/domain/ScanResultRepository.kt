package com.renbelia.mobile.android.documentscan.microblink.domain

import com.microblink.entities.recognizers.Recognizer
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

class ScanResultRepository : IScanResultRepository {

    override var scanResult: Recognizer.Result? = null
        private set

    override var frontCapture: DocumentCaptureResult? = null
        private set

    override var backCapture: DocumentCaptureResult? = null
        private set

    /**
     * Clears only the scan result; the front and back captures stay until overwritten, and passing
     * null to their save methods clears them.
     */
    override fun deleteLastResult() {
        scanResult = null
    }

    override fun saveBackCapture(backCapture: DocumentCaptureResult?) {
        this.backCapture = backCapture
    }

    override fun saveFrontCapture(frontCapture: DocumentCaptureResult?) {
        this.frontCapture = frontCapture
    }

    override fun saveScanResult(scanResult: Recognizer.Result) {
        // Stores what clone() returns rather than the passed instance.
        this.scanResult = scanResult.clone()
    }
}
