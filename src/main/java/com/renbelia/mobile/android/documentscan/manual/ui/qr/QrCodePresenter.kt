/*
 * Drives the QR scan screen by handing each payload found to the interactor and passing the single
 * success or failure that comes back to the view. The subscription lives in a CompositeDisposable
 * that both onQrCodeFound and onStop act on.
 */
package com.renbelia.mobile.android.documentscan.manual.ui.qr

import com.renbelia.mobile.android.commons.util.L_2
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureException
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import io.reactivex.disposables.CompositeDisposable
internal class QrCodePresenter(
        private val view: QrCodeContract.View,
        private val aadhaarQrCodeProcessorInteractor: IAadhaarQrCodeProcessorInteractor,
) {

    /**
     * Shared by both public methods and holds the interactor subscription.
     */
    private val disposables = CompositeDisposable()

    fun onQrCodeFound(payload: String) {
        // Drop any processing still running for a previously found code
        disposables.e()

        disposables.a(aadhaarQrCodeProcessorInteractor.processQrCode(payload)
                .T(Rd.a_2.c())
                .K(ud.a_2.a())
                .R(::handleScanResult, ::handleScanError))
    }

    fun onStop() {
        disposables.e()
    }

    private fun handleScanResult(result: DocumentCaptureResult) {
        view.finishWithScanResult(result)
    }

    /**
     * Every failure is logged first. Only the Aadhaar not-recognized exception gets the
     * wrong-document message, and any other throwable goes to the general error state.
     */
    private fun handleScanError(throwable: Throwable) {
        L_2.logError(QrCodePresenter::class.java.simpleName, "Building scan result failed", throwable)

        when {
            throwable is DocumentCaptureException.AadhaarQrCodeNotRecognizedException ->
                view.showWrongDocumentScannedError(throwable)

            else -> view.displayErrorState(throwable)
        }
    }
}
