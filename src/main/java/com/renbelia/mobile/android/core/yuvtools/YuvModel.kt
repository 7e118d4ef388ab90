/*
 * Holds a header string, two gzip byte arrays and image dimensions.
 */
package com.renbelia.mobile.android.core.yuvtools

data class YuvModel(
    val header: String,
    val gzipY: ByteArray,
    val gzipX: ByteArray,
    val height: Int,
    val width: Int
)
