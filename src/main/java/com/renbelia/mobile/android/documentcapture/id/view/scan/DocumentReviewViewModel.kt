/*
 * Loads one page picture and exposes it as a ReviewState through LiveData. The review sheet
 * observes that state to show the bitmap or to hide the image and disable approval.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The review of a scanned page: its picture, cut to the document; a picture that cannot be loaded
 * is a failure that leaves the session's status.
 */
internal class DocumentReviewViewModel(
    private val sessionStatus: SessionStatus,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper
) : ViewModel() {

    sealed class ReviewState {
        data class ImageReady(val bitmap: Bitmap) : ReviewState()
        data class Error(val failure: YdsFailure) : ReviewState()
    }

    private val mutableState = MutableLiveData<ReviewState>()
    val state: LiveData<ReviewState> = mutableState

    fun load(review: PageScanReviewViewData, loader: ScanBitmapLoader) {
        // Once a picture is ready, later calls return at once, so the bitmap is kept. An Error
        // state does not block a new load.
        if (mutableState.value is ReviewState.ImageReady) return
        viewModelScope.launch {
            // A null bitmap from the loader becomes an exception through requireNotNull, so it
            // takes the same failure path as a thrown error.
            runCatching { requireNotNull(loader.loadBitmap(review.imagePath, review.cropRegion?.toRectF())) }
                .onSuccess { mutableState.value = ReviewState.ImageReady(it) }
                .onFailure {
                    // Rethrown so that a cancelled scope, such as a cleared view model, is not
                    // recorded as a failed load or a session status.
                    if (it is CancellationException) throw it
                    sessionStatus.setSessionStatus(errorToSessionStatusTypeMapper.map(it))
                    mutableState.value = ReviewState.Error(YdsFailure(throwable = it))
                }
        }
    }
}
