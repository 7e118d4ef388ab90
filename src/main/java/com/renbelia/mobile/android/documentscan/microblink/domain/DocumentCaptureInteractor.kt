/*
 * Gives the scanning flow one facade over two stores. Frame work goes to the PreviewFrameStore,
 * while recogniser results and front and back captures go to the IScanResultRepository. Each
 * method passes straight through, except updateFrontCapture, which reads, copies and rewrites the
 * front capture. resetData clears frames and the stored result together.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain

import com.microblink.entities.recognizers.Recognizer
import com.renbelia.mobile.android.commons.image.ImageBuffer
import com.renbelia.mobile.android.documentscan.core.data.PreviewFrameStore
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

/**
 * The constructor is internal, so instances can only be created inside this module.
 */
class DocumentCaptureInteractor internal constructor(
    frameStore: PreviewFrameStore,
    scanResultRepository: IScanResultRepository
) {

    /**
     * Both fields are assigned in the init block at the end of the class; nothing reads them
     * during construction.
     */
    private val frameStore: PreviewFrameStore
    private val scanResultRepository: IScanResultRepository

    fun initialiseFrameStore(numberOfHolograms: Int) {
        frameStore.reset(numberOfHolograms)
    }

    fun updateFrameInterval(interval: Long) {
        frameStore.prepareForPreviewSampling(interval)
    }

    fun processOCRFrame(frameData: ImageBuffer) {
        frameStore.updateLastFrame(frameData)
    }

    fun processManualCapturedFrame(frameData: ImageBuffer) {
        frameStore.setValidFrame(frameData)
    }

    fun processHologramFrame(frameData: ImageBuffer): Boolean {
        return frameStore.onSampleFrame(frameData)
    }

    fun wantedNumberOfHologramsCaptured(): Boolean {
        return frameStore.isFrameBufferFull()
    }

    fun setLastFrameAsValid() {
        frameStore.setLastFrameAsValid()
    }

    fun isMainFrameCaptured(): Boolean {
        return frameStore.isLastFrameCaptured()
    }

    /**
     * A null result is dropped without touching the repository, so whatever it held before stays
     * in place.
     */
    fun saveOCRResult(scanResult: Recognizer.Result?) {
        scanResult?.let { scanResultRepository.saveScanResult(it) }
    }

    /**
     * Unlike saveOCRResult, a null capture is passed on to the repository.
     */
    fun saveFrontCapture(documentCaptureResult: DocumentCaptureResult?) {
        scanResultRepository.saveFrontCapture(documentCaptureResult)
    }

    fun saveBackCapture(documentCaptureResult: DocumentCaptureResult?) {
        scanResultRepository.saveBackCapture(documentCaptureResult)
    }

    fun getOCRResult(): Recognizer.Result? {
        return scanResultRepository.getScanResult()
    }

    fun getFrontCapture(): DocumentCaptureResult? {
        return scanResultRepository.getFrontCapture()
    }

    fun getBackCapture(): DocumentCaptureResult? {
        return scanResultRepository.getBackCapture()
    }

    fun deleteDocumentImage() {
        frameStore.removeLastValidFrame()
    }

    /**
     * Does nothing when no front capture is saved. When metaData is null the copy keeps it null
     * and the face string is not stored, and a null faceBase64String clears the stored face image.
     */
    fun updateFrontCapture(faceBase64String: String?) {
        val frontCapture = scanResultRepository.getFrontCapture()
        frontCapture?.let {
            scanResultRepository.saveFrontCapture(
                it.copy(
                    metaData = it.metaData?.copy(
                        faceImage = faceBase64String
                    )
                )
            )
        }
    }

    /**
     * Frames are cleared first, then the repository deletes its last result.
     */
    fun resetData() {
        frameStore.clearExistingFrames()
        scanResultRepository.deleteLastResult()
    }

    init {
        this.frameStore = frameStore
        this.scanResultRepository = scanResultRepository
    }
}
