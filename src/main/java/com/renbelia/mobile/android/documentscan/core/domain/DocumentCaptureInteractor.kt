/*
 * Fronts the preview frame store and the scan result repository for the capture flow, passing each
 * call straight to one of them. Hologram-sampled, manually captured and OCR frames reach the store
 * through three different store methods. initialiseFrameStore and updateFrameInterval configure
 * the store that these calls feed. Front and back results go to and come from the repository.
 */
package com.renbelia.mobile.android.documentscan.core.domain

import com.renbelia.mobile.android.commons.image.ImageBuffer
import com.renbelia.mobile.android.documentscan.core.data.PreviewFrameStore
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

internal class DocumentCaptureInteractor(
  private val frameStore: PreviewFrameStore,
  private val scanResultRepository: IScanResultRepository
) {

  fun getFrontCapture(): DocumentCaptureResult? = scanResultRepository.getFrontCapture()
  fun getBackCapture(): DocumentCaptureResult? = scanResultRepository.getBackCapture()

  fun initialiseFrameStore(quantity: Int) {
    frameStore.reset(quantity)
  }

  fun updateFrameInterval(interval: Long) {
    frameStore.prepareForPreviewSampling(interval)
  }

  fun processHologramFrame(imageBuffer: ImageBuffer) = frameStore.onSampleFrame(imageBuffer)

  fun processManualCapturedFrame(imageBuffer: ImageBuffer) = frameStore.setValidFrame(imageBuffer)

  fun processOCRFrame(imageBuffer: ImageBuffer) = frameStore.updateLastFrame(imageBuffer)

  /**
   * Hologram capture counts as done once the store reports that its frame buffer is full.
   */
  fun wantedNumberOfHologramsCaptured() = frameStore.isFrameBufferFull()

  fun deleteDocumentImage() = frameStore.removeLastValidFrame()

  /**
   * Clears only the stored frames; the saved front and back captures stay in the repository.
   */
  fun resetData() = frameStore.clearExistingFrames()

  fun saveFrontCapture(result: DocumentCaptureResult?) {
    scanResultRepository.saveFrontCapture(result)
  }

  fun saveBackCapture(result: DocumentCaptureResult?) {
    scanResultRepository.saveBackCapture(result)
  }
}
