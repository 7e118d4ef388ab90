package com.renbelia.mobile.android.documentscan.manual.ui.qr

import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import sd.A_2

internal interface IAadhaarQrCodeProcessorInteractor {
    /**
     * Presenter routes AadhaarQrCodeNotRecognizedException from this call to a wrong-document
     * message.
     */
    fun processQrCode(qrCodePayload: String): A_2<DocumentCaptureResult>
}
