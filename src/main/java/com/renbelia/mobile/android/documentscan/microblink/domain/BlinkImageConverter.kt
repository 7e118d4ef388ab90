/*
 * Converts recogniser images or JPEG bytes into NV21 frame buffers. Both entry points first get a
 * Bitmap and then share one RGB-to-YUV pass, returning null when no bitmap is produced or the
 * picture is under two pixels in either direction.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.microblink.image.Image
import com.renbelia.mobile.android.commons.image.DirectBuffer

private const val TAG = "BlinkImageConverter"

/**
 * The recogniser's pictures as the scan's frames: NV21 buffers of their pixels.
 */
class BlinkImageConverter {

    fun convertBlinkImageToYuvBuffer(image: Image): DirectBuffer? = image.convertToBitmap()?.let(::toNv21)

    fun convertBlinkJpegToYuvBuffer(jpeg: ByteArray): DirectBuffer? =
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)?.let(::toNv21)

    /** Full-resolution luma, then interleaved V and U for each 2x2 block (NV21); odd edges are cut. */
    private fun toNv21(bitmap: Bitmap): DirectBuffer? {
        // Clearing the low bit rounds down to an even number, e.g. 641 becomes 640, so every 2x2
        // chroma block is complete.
        val width = bitmap.width and 1.inv()
        val height = bitmap.height and 1.inv()
        if (width == 0 || height == 0) {
            Log.w(TAG, "No picture to convert")
            return null
        }
        // The stride equals the cropped width, so the last column and row of an odd-sized bitmap
        // are never read.
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        // One luma byte per pixel plus one V/U pair per 2x2 block, e.g. 4x2 gives 8 + 4 = 12
        // bytes.
        val nv21 = ByteArray(width * height * 3 / 2)
        // The chroma write index starts right after the luma plane and advances two bytes per
        // block.
        var chroma = width * height
        for (y in 0 until height) {
            for (x in 0 until width) {
                val rgb = pixels[y * width + x]
                val r = (rgb shr 16) and 0xff
                val g = (rgb shr 8) and 0xff
                val b = rgb and 0xff
                // Fixed-point BT.601 studio-range luma: coefficients are scaled by 256, +128
                // rounds before the shift, then +16 is added; white (255,255,255) gives 56228 >> 8
                // = 219, plus 16 = 235.
                nv21[y * width + x] = (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).coerceIn(0, 255).toByte()
                // Only the top-left pixel of each 2x2 block is sampled for chroma, and V is
                // written before U as NV21 orders them.
                if (y % 2 == 0 && x % 2 == 0) {
                    nv21[chroma++] = (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                    nv21[chroma++] = (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).coerceIn(0, 255).toByte()
                }
            }
        }
        return DirectBuffer(width, height, nv21)
    }
}
