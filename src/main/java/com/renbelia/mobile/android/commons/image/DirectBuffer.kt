package com.renbelia.mobile.android.commons.image

/**
 * A frame held in memory: NV21 bytes of width x height.
 */
class DirectBuffer @JvmOverloads constructor(
    override val width: Int,
    override val height: Int,
    @JvmField val rawData: ByteArray = ByteArray(width * height * 3 / 2)
) : ImageBuffer {
    override fun fillData(dest: ByteArray) {
        rawData.copyInto(dest, 0, 0, minOf(rawData.size, dest.size))
    }

    companion object {
        /** The buffer as a frame in memory (itself when it already is one). */
        @JvmStatic
        fun convert(buffer: ImageBuffer): DirectBuffer =
            buffer as? DirectBuffer ?: DirectBuffer(buffer.width, buffer.height).also { buffer.fillData(it.rawData) }
    }
}
