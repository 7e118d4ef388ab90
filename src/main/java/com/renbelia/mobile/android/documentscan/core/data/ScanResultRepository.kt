/*
 * Keeps the latest front and back capture results in memory; each save overwrites the earlier
 * value, and saving null clears it.
 */
package com.renbelia.mobile.android.documentscan.core.data

import com.renbelia.mobile.android.documentscan.core.domain.IScanResultRepository
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

class ScanResultRepository : IScanResultRepository {

  /**
   * Both start null, so the getters return null until the matching save is called.
   */
  private var frontCapture: DocumentCaptureResult? = null
  private var backCapture: DocumentCaptureResult? = null

  override fun getFrontCapture(): DocumentCaptureResult? = frontCapture
  override fun getBackCapture(): DocumentCaptureResult? = backCapture

  override fun saveFrontCapture(result: DocumentCaptureResult?) {
    frontCapture = result
  }

  override fun saveBackCapture(result: DocumentCaptureResult?) {
    backCapture = result
  }
}
