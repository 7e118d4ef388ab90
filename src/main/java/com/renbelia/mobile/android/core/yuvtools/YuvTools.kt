/*
 * Rotates NV21 frames by copying each byte to its rotated spot: Y bytes one by one, then
 * interleaved chroma pairs on the half-size grid.
 */
package com.renbelia.mobile.android.core.yuvtools

import com.renbelia.mobile.android.commons.image.ImageBuffer

/**
 * Operations on NV21 frames.
 */
object YuvTools {

    /**
     * Rotates the frame clockwise by rotation degrees (a multiple of 90) into dest.
     */
    fun yuvRotate(raw: ImageBuffer, dest: ByteArray, rotation: Int) {
        val w = raw.width
        val h = raw.height
        val src = ByteArray(w * h * 3 / 2).also { raw.fillData(it) }
        // Normalises the angle into 0..359, so -90 becomes 270 and 450 becomes 90.
        val r = ((rotation % 360) + 360) % 360
        val outW = if (r % 180 == 0) w else h
        val outH = if (r % 180 == 0) h else w
        for (y in 0 until h) {
            for (x in 0 until w) {
                val (nx, ny) = rotate(x, y, w, h, r)
                dest[ny * outW + nx] = src[y * w + x]
            }
        }
        val frame = w * h
        for (y in 0 until h / 2) {
            for (x in 0 until w / 2) {
                val (nx, ny) = rotate(x, y, w / 2, h / 2, r)
                // A chroma row spans w bytes (w/2 pairs of two), so w and outW serve as the source
                // and destination row strides.
                val from = frame + y * w + x * 2
                val to = frame + ny * outW + nx * 2
                dest[to] = src[from]
                dest[to + 1] = src[from + 1]
            }
        }
    }

    private fun rotate(x: Int, y: Int, w: Int, h: Int, r: Int): Pair<Int, Int> = when (r) {
        // Clockwise: at 90 the top-left pixel (0,0) lands at (h-1, 0), the top-right of an output
        // h wide.
        90 -> Pair(h - 1 - y, x)
        180 -> Pair(w - 1 - x, h - 1 - y)
        270 -> Pair(y, w - 1 - x)
        else -> Pair(x, y)
    }
}
