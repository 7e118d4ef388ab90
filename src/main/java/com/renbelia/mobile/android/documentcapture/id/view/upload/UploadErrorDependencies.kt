/*
 * Turns a scanned capture into state for the upload screen and routes the screen's navigation. A
 * LoadCapture event starts a coroutine that reads front and optional back metadata and posts
 * ImageInfoReady with names and frame height. It then loads both cropped bitmaps concurrently and
 * posts ImageBitmapsReady, so within one load the info always arrives before the images. Any
 * failure on that path updates the shared SessionStatus and posts Error. SeeGuidelines, Continue
 * and Dismiss emit one-shot navigation through events.
 */
package com.renbelia.mobile.android.documentcapture.id.view.upload

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbelia.mobile.android.commonui.GuidelinesViewData
import com.renbelia.mobile.android.commonui.SingleEvent
import com.renbelia.mobile.android.documentcapture.id.injection.scan.DocumentCaptureGuidelines
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentcapture.id.view.scan.ScanBitmapLoader
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class UploadErrorDependencies @Inject constructor(
    private val configuration: DocumentCaptureConfiguration,
    private val imageLoader: ScanBitmapLoader,
    private val localisedCountriesProvider: LocalisedCountriesProvider,
    private val documentCaptureGuidelinesProvider: DocumentCaptureGuidelines,
    private val sessionStatus: SessionStatus,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper
) : ViewModel() {

    /**
     * Set through value from event handlers and from viewModelScope coroutines, which run on the
     * main dispatcher, so writes stay on the main thread.
     */
    private val mutableState: MutableLiveData<UploadStatus> = MutableLiveData()
    val state: LiveData<UploadStatus> = mutableState

    private val mutableEvents: MutableLiveData<SingleEvent<UploadNavigation>> = MutableLiveData()
    val events: LiveData<SingleEvent<UploadNavigation>> = mutableEvents

    fun onViewEvent(viewEvent: UploadViewEvent) {
        when (viewEvent) {
            is UploadViewEvent.LoadCapture -> processCapture(viewEvent.screenWidthInPixels, viewEvent.capture)
            is UploadViewEvent.SeeGuidelines -> postGuidelines(viewEvent.capture)
            // Continue and Dismiss are not told apart here: both post Idle.
            UploadViewEvent.Continue, UploadViewEvent.Dismiss -> mutableEvents.value = SingleEvent(UploadNavigation.Idle)
        }
    }

    private fun processCapture(screenWidthInPixels: Int, capture: DocumentScanResultViewData) {
        viewModelScope.launch {
            // Everything inside runCatching can throw. An empty result list, or a null metadata,
            // crop region or main image, all end in handleFailure.
            runCatching {
                val (frontMetaData, backMetaData) = extractMetaData(capture.scanResults)
                postImageInfo(screenWidthInPixels, capture.documentType, capture.countryIso3Code, frontMetaData to backMetaData)
                loadBitmaps(frontMetaData to backMetaData)
            }.onSuccess { bitmaps ->
                mutableState.value = UploadStatus.ImageBitmapsReady(bitmaps = bitmaps)
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // runCatching also catches coroutine cancellation. Rethrowing it stops a cancelled
                // load, such as one cut off when the ViewModel is cleared, from being reported as
                // an upload error.
                handleFailure(throwable)
            }
        }
    }

    private fun postGuidelines(data: DocumentScanResultViewData) {
        val documentType = data.documentType
        val countryIso3Code = data.countryIso3Code
        val guidelinesViewData = documentCaptureGuidelinesProvider.guidelinesFor(documentType, countryIso3Code)
        mutableEvents.value = SingleEvent(UploadNavigation.NavigateToDocumentGuidelines(guidelinesViewData))
    }

    private fun extractMetaData(documentScanResults: List<DocumentCaptureResult>): Pair<MetaData, MetaData?> {
        // Index 0 is taken as the front. An empty list throws here rather than returning.
        val frontMetaData = requireNotNull(documentScanResults[0].metaData)
        // Only the second entry is read as the back, and any further results are ignored.
        val backMetaData = if (documentScanResults.size > 1) {
            requireNotNull(documentScanResults[1].metaData)
        } else {
            null
        }
        return frontMetaData to backMetaData
    }

    private fun postImageInfo(
        screenWidthInPixels: Int,
        documentType: DocumentTypeViewData,
        countryIso3Code: String,
        images: Pair<MetaData, MetaData?>
    ) {
        val frontImageHeight = calculateFrameHeight(screenWidthInPixels, requireNotNull(images.first.cropRegion))
        val backImageHeight = images.second?.let {
            calculateFrameHeight(screenWidthInPixels, requireNotNull(it.cropRegion))
        } ?: 0

        // frameHeight is the taller of the two scaled images, so one frame fits both. With no back
        // image, the back height is 0 and the front height wins.
        mutableState.value = UploadStatus.ImageInfoReady(
            documentName = documentType.getDocumentName(countryIso3Code),
            countryName = getLocalizedCountryName(countryIso3Code),
            frameHeight = maxOf(frontImageHeight, backImageHeight),
            showGuidelinesButton = configuration.isSeeGuidelinesEnabled
        )
    }

    private suspend fun loadBitmaps(
        images: Pair<MetaData, MetaData?>
    ): Pair<Bitmap?, Bitmap?> {
        // The back load starts before the front is awaited, so the two run concurrently. An
        // exception in either is rethrown at await and reaches processCapture's failure path.
        val frontBitmap = viewModelScope.async { loadBitmapFrom(images.first) }
        val backBitmap = images.second?.let { backImage -> viewModelScope.async { loadBitmapFrom(backImage) } }

        return frontBitmap.await() to backBitmap?.await()
    }

    private suspend fun loadBitmapFrom(metaData: MetaData): Bitmap? =
        imageLoader.loadBitmap(requireNotNull(metaData.mainImage), requireNotNull(metaData.cropRegion))

    private fun getLocalizedCountryName(countryIso3Code: String): String =
        localisedCountriesProvider.getLocalizedCountryName(countryIso3Code).orEmpty()

    /**
     * Scales the review width by the crop's height-to-width ratio. For example, a crop 300 wide
     * and 200 tall gives a ratio of about 0.667, and a review width of 900 gives 600; toInt
     * truncates any fraction. A zero-width crop gives Infinity, which becomes Int.MAX_VALUE, or
     * NaN, which becomes 0.
     */
    private fun calculateFrameHeight(screenWidthInPixels: Int, cropRegion: RectF): Int {
        val docImageRatio = cropRegion.height() / cropRegion.width()
        return (imageLoader.computeReviewWidth(screenWidthInPixels) * docImageRatio).toInt()
    }

    private fun handleFailure(throwable: Throwable) {
        // The session status is set before the Error state reaches observers.
        sessionStatus.setSessionStatus(errorToSessionStatusTypeMapper.map(throwable))
        mutableState.value = UploadStatus.Error(YdsFailure(throwable = throwable))
    }

    sealed class UploadStatus {
        data class ImageInfoReady(
            val documentName: String,
            val countryName: String,
            val frameHeight: Int,
            val showGuidelinesButton: Boolean
        ) : UploadStatus()

        /**
         * The second bitmap is null when there was no back image. Either one can also be null if
         * the loader returns null.
         */
        data class ImageBitmapsReady(val bitmaps: Pair<Bitmap?, Bitmap?>) : UploadStatus()

        /**
         * handleFailure always supplies the caught throwable rather than relying on this default.
         */
        data class Error(val failure: YdsFailure = YdsFailure()) : UploadStatus()
    }

    sealed class UploadNavigation {
        data class NavigateToDocumentGuidelines(val guidelinesViewData: GuidelinesViewData) : UploadNavigation()
        object Idle : UploadNavigation()
    }

    sealed class UploadViewEvent {
        object Continue : UploadViewEvent()
        data class LoadCapture(
            val screenWidthInPixels: Int,
            val capture: DocumentScanResultViewData
        ) : UploadViewEvent()

        data class SeeGuidelines(val capture: DocumentScanResultViewData) : UploadViewEvent()
        object Dismiss : UploadViewEvent()
    }
}
