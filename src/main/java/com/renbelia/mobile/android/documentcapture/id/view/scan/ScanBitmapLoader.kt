/*
 * Loads captured document images as bitmaps and computes the width available for showing them on
 * review. loadBitmap is the entry point: it tries decodeRegion when a crop rectangle is given and
 * otherwise calls decodeFile. Both decode methods run on the injected IO coroutine context, so
 * callers can invoke loadBitmap from the main thread.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.graphics.RectF
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.ForIo
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class ScanBitmapLoader @Inject constructor(
    private val context: Context,
    @ForIo private val ioContext: CoroutineContext
) {

    /**
     * Removes margin plus border from both sides, each truncated to Int on its own before summing;
     * for example, width 1080 with a 16.7px margin and a 2.4px border gives 1080 - 2 * (16 + 2) =
     * 1044.
     */
    fun computeReviewWidth(width: Int): Int {
        return (width - 2 * (context.resources.getDimension(R.dimen.yds_review_horizontal_margin)
            .toInt() + context.resources.getDimension(R.dimen.yds_image_review_border).toInt()))
    }

    // Falls back to decoding the whole file when no region is given or the region decode yields nothing
    suspend fun loadBitmap(imagePath: String, rect: RectF? = null): Bitmap {
        rect?.let {
            val regionBitmap = decodeRegion(imagePath, it)
            if (regionBitmap != null) return regionBitmap
        }

        return decodeFile(imagePath)
    }

    private suspend fun decodeRegion(imagePath: String, rect: RectF): Bitmap? =
        withContext(ioContext) {
            return@withContext BitmapFactory.Options().let { options ->
                val intRect = Rect().apply { rect.round(this) }
                val decoder = BitmapRegionDecoder.newInstance(imagePath, false)
                try {
                    // Default options leave sampling at full resolution for the cropped area.
                    decoder.decodeRegion(intRect, options)
                } finally {
                    // Recycling in finally frees the decoder even when decodeRegion throws.
                    decoder.recycle()
                }
            }
        }

    private suspend fun decodeFile(imagePath: String) = withContext(ioContext) {
        return@withContext BitmapFactory.decodeFile(imagePath)
    }
}
