/*
 * Contract for storing and reading the front and back capture results; every value is nullable, so
 * saving null is allowed.
 */
package com.renbelia.mobile.android.documentscan.core.domain

import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

interface IScanResultRepository {
  fun getFrontCapture(): DocumentCaptureResult?
  fun getBackCapture(): DocumentCaptureResult?
  fun saveFrontCapture(result: DocumentCaptureResult?)
  fun saveBackCapture(result: DocumentCaptureResult?)
}
