/*
 * Defines the callbacks the QR presenter uses to report to its screen: a finished capture result,
 * a general error, or an unrecognized document.
 */
package com.renbelia.mobile.android.documentscan.manual.ui.qr

import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureException
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult

internal interface QrCodeContract {

    interface View {

        fun finishWithScanResult(documentCaptureResult: DocumentCaptureResult)

        fun displayErrorState(throwable: Throwable)

        fun showWrongDocumentScannedError(exception: DocumentCaptureException.AadhaarQrCodeNotRecognizedException)
    }

}
