/*
 * Declares the asynchronous step that turns a scanned QR payload into a document capture result.
 */
package com.renbelia.mobile.android.documentscan.manual.ui.qr

import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import io.reactivex.Single
internal interface IAadhaarQrCodeProcessorInteractor {
    fun processQrCode(qrCodePayload: String): Single<DocumentCaptureResult>
}
