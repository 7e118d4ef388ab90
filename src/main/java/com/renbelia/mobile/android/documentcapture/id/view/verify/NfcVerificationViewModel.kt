package com.renbelia.mobile.android.documentcapture.id.view.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.commonui.SingleEvent
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureContract
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential

/**
 * The check of a passport's details before its chip is read: the chip opens only with the
 * document number and dates read from the data page, so the user confirms them (then the chip is
 * read), or scans the page again. The chip's files go up with the pages; a read the user gave up
 * sends the pages alone, any other end of the read cancels the capture.
 */
internal class NfcVerificationViewModel(
    private val verifyYourDetailsStatus: VerifyYourDetailsStatus
) : ViewModel() {

    private var scanResult: DocumentScanResultViewData? = null

    private val mutableDetails = MutableLiveData<BacCredential?>()
    val details: LiveData<BacCredential?> = mutableDetails

    private val mutableScreenState = MutableLiveData<SingleEvent<ScreenState>>()
    val screenState: LiveData<SingleEvent<ScreenState>> = mutableScreenState

    fun start(result: DocumentScanResultViewData) {
        if (scanResult != null) return
        scanResult = result
        mutableDetails.value = verifyYourDetailsStatus.map(result)
    }

    fun onDetailsConfirmed() {
        val result = scanResult ?: return
        post(details.value?.let { ScreenState.CaptureNfc(it) } ?: ScreenState.Upload(result))
    }

    fun onScanAgain() = post(ScreenState.CaptureDocument)

    fun onCancel() = post(ScreenState.Cancel)

    fun onNfcCaptureResult(captureResult: NfcCaptureContract.CaptureResult) {
        val result = scanResult ?: return
        post(
            when (captureResult) {
                is NfcCaptureContract.CaptureResult.Success -> ScreenState.Upload(result.copy(chipData = captureResult.chipData))
                NfcCaptureContract.CaptureResult.Aborted -> ScreenState.Upload(result)
                NfcCaptureContract.CaptureResult.Unknown -> ScreenState.Cancel
            }
        )
    }

    private fun post(state: ScreenState) {
        mutableScreenState.value = SingleEvent(state)
    }
}
