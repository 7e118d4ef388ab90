package com.renbelia.mobile.mpp.mrtddump.reader

internal interface ByteBuffer2 {
    val bytes: ByteArray

    /**
     * Number of bytes between the current position and the limit.
     */
    val count: Int
        get() = limit - position
    /**
     * A limit of 0 means none is set yet, so isReady stays false.
     */
    val limit: Int
    val position : Int

    /**
     * True once a limit is set and no bytes remain before it.
     */
    val isReady: Boolean
        get() = limit > 0 && count <= 0

    /**
     * Writes bytes to the buffer.
     *
     * @param bytes to write
     */
    fun write(bytes: ByteArray)
}
