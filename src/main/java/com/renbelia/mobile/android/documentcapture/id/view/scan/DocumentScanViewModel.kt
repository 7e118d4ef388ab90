package com.renbelia.mobile.android.documentcapture.id.view.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbelia.mobile.android.commonui.SingleEvent
import com.renbelia.mobile.android.documentcapture.id.domain.CaptureStorage
import com.renbelia.mobile.android.documentcapture.id.domain.DocumentScanInteractor
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanErrorToEntityMapper
import com.renbelia.mobile.android.documentcapture.id.injection.scan.ScanErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.documentcapture.id.view.upload.DocumentUploadPresenter
import com.renbelia.mobile.android.documentcapture.id.view.verify.VerifyYourDetailsStatus
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureException
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.yotidocs.common.error.ExceptionToFailureMapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.NfcCaptureContract
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The scan of the chosen document, page by page: each scanned page is reviewed, an approved page is
 * kept and the next one scanned, a refused one scanned again. With every page kept, the pages must
 * make an upload; then a passport whose chip may be read goes on to its chip (straight away when its
 * machine-readable zone was verified, else through the check of its details) and the rest to the
 * upload. A failed scan shows its failure and leaves the session's status; it may be retried.
 */
internal class DocumentScanViewModel(
    private val documentScanInteractor: DocumentScanInteractor,
    private val captureStorage: CaptureStorage,
    private val sessionStatus: SessionStatus,
    private val verifyYourDetailsStatus: VerifyYourDetailsStatus,
    private val pageScanReviewViewDataMapper: PageScanReviewViewDataMapper,
    private val documentScanResultMapper: DocumentScanResultMapper,
    private val documentUploadPresenter: DocumentUploadPresenter,
    private val scanErrorToEntityMapper: ScanErrorToEntityMapper,
    private val exceptionToFailureMapper: ExceptionToFailureMapper,
    private val scanErrorToSessionStatusTypeMapper: ScanErrorToSessionStatusTypeMapper
) : ViewModel() {

    sealed class ScanNavigation {
        data class ScanPage(val scanIndex: Int) : ScanNavigation()
        data class ReviewPage(val review: PageScanReviewViewData) : ScanNavigation()
        data class VerifyYourDetails(val scanResult: DocumentScanResultViewData) : ScanNavigation()
        data class CaptureNfc(val bacCredential: BacCredential) : ScanNavigation()
        data class Upload(val scanResult: DocumentScanResultViewData) : ScanNavigation()
        object Close : ScanNavigation()
    }

    private val mutableFailure = MutableLiveData<YdsFailure?>()
    val failure: LiveData<YdsFailure?> = mutableFailure

    private val mutableNavigation = MutableLiveData<SingleEvent<ScanNavigation>>()
    val navigation: LiveData<SingleEvent<ScanNavigation>> = mutableNavigation

    private var configuration: IdScanConfigurationViewData? = null
    private val approvedPages = mutableListOf<DocumentCaptureResult>()
    private var pageInReview: DocumentCaptureResult? = null
    private var scanResult: DocumentScanResultViewData? = null

    /** Starts the scan of the document once; a screen that comes back keeps where it was. */
    fun start(scanConfiguration: IdScanConfigurationViewData) {
        if (configuration != null) return
        configuration = scanConfiguration
        viewModelScope.launch {
            captureStorage.clear()
            navigate(ScanNavigation.ScanPage(0))
        }
    }

    fun onPageScanned(result: DocumentCaptureResult) {
        val scanConfiguration = configuration ?: return
        runCatching {
            pageScanReviewViewDataMapper.map(PageScanReviewViewDataMapper.Input(result, approvedPages.size, scanConfiguration))
        }.onSuccess { review ->
            pageInReview = result
            navigate(ScanNavigation.ReviewPage(review))
        }.onFailure { onScanError(DocumentCaptureException.ScanResultConversionException(it)) }
    }

    fun onPageReviewed(approved: Boolean) {
        val scanConfiguration = configuration ?: return
        val page = pageInReview ?: return
        pageInReview = null
        if (approved) approvedPages += page
        if (approvedPages.size < scanConfiguration.numberOfPages) {
            navigate(ScanNavigation.ScanPage(approvedPages.size))
        } else {
            finishScan(scanConfiguration)
        }
    }

    fun onScanError(exception: DocumentCaptureException) {
        val error = scanErrorToEntityMapper.map(exception)
        sessionStatus.setSessionStatus(scanErrorToSessionStatusTypeMapper.map(error))
        mutableFailure.value = exceptionToFailureMapper.map(error)
    }

    /** The failure's dialog closed: a retry scans the page again, else the capture ends. */
    fun onFailureDismissed(retry: Boolean) {
        mutableFailure.value = null
        if (retry) {
            sessionStatus.resetSessionStatusType()
            navigate(ScanNavigation.ScanPage(approvedPages.size))
        } else {
            navigate(ScanNavigation.Close)
        }
    }

    /** The chip read started from the scan: its files go up with the pages; without them the pages go alone. */
    fun onNfcCaptureResult(result: NfcCaptureContract.CaptureResult) {
        val scan = scanResult ?: return
        navigate(ScanNavigation.Upload(if (result is NfcCaptureContract.CaptureResult.Success) scan.copy(chipData = result.chipData) else scan))
    }

    private fun finishScan(scanConfiguration: IdScanConfigurationViewData) {
        val scan = documentScanResultMapper.map(
            DocumentScanResultMapper.ScanResultInput(scanConfiguration, approvedPages[0], approvedPages.getOrNull(1))
        )
        viewModelScope.launch {
            val uploadable = runCatching { documentUploadPresenter.map(scan) }
            uploadable.exceptionOrNull()?.let {
                if (it is CancellationException) throw it
                onScanError(DocumentCaptureException.ScanResultConversionException(it))
                approvedPages.clear()
                return@launch
            }
            scanResult = scan
            val bacCredential = verifyYourDetailsStatus.map(scan)
            navigate(
                when (documentScanInteractor.getNfcFlowType(scan)) {
                    DocumentScanInteractor.NfcFlowType.READ_CHIP ->
                        bacCredential?.let { ScanNavigation.CaptureNfc(it) } ?: ScanNavigation.VerifyYourDetails(scan)
                    DocumentScanInteractor.NfcFlowType.VERIFY_DETAILS -> ScanNavigation.VerifyYourDetails(scan)
                    DocumentScanInteractor.NfcFlowType.NONE -> ScanNavigation.Upload(scan)
                }
            )
        }
    }

    private fun navigate(navigation: ScanNavigation) {
        mutableNavigation.value = SingleEvent(navigation)
    }
}
