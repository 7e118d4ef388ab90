package com.renbelia.mobile.android.commons.image

/**
 * A camera frame in NV21 (a Y plane, then interleaved V/U at half resolution).
 */
interface ImageBuffer {
    val width: Int
    val height: Int

    /**
     * Writes the frame into dest, which holds width * height * 3 / 2 bytes.
     */
    fun fillData(dest: ByteArray)
}
