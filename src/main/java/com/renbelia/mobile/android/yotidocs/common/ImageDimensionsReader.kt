package com.renbelia.mobile.android.yotidocs.common

import android.graphics.BitmapFactory
import android.util.Size
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.ForIo
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Reads a picture file's bounds without loading its pixels.
 */
class BitmapFileDecoder @Inject constructor(
    @ForIo private val ioContext: CoroutineContext
) {
    suspend fun decodeBounds(path: String): BitmapFactory.Options = withContext(ioContext) {
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, this)
        }
    }
}

/**
 * The size in pixels of a picture file; a file that is not a picture fails.
 */
class ImageDimensionsReader @Inject constructor(
    private val decoder: BitmapFileDecoder
) {
    suspend fun read(path: String): Size {
        val bounds = decoder.decodeBounds(path)
        require(bounds.outWidth > 0 && bounds.outHeight > 0) { "Not a picture: $path" }
        return Size(bounds.outWidth, bounds.outHeight)
    }
}
