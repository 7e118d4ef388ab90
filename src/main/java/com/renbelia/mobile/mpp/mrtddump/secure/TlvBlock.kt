/*
 * Holds a one-byte tag and a value, and writes them out as tag byte, BER length bytes, then the
 * value bytes.
 */
package com.renbelia.mobile.mpp.mrtddump.secure

/**
 * A BER-TLV data object: one-byte tag, BER length, value.
 */
open class TlvBlock(val tag: Int, value: ByteArray) {
    var value: ByteArray = value
        protected set

    fun toByteArray(): ByteArray {
        val size = value.size
        // The length form depends on size: under 0x80 it is one byte, up to 255 it is 0x81 plus
        // one byte, and above that 0x82 plus two bytes, so 300 gives 82 01 2C.
        val length = when {
            size < 0x80 -> byteArrayOf(size.toByte())
            size <= 0xFF -> byteArrayOf(0x81.toByte(), size.toByte())
            else -> byteArrayOf(0x82.toByte(), (size shr 8).toByte(), size.toByte())
        }
        return byteArrayOf(tag.toByte()) + length + value
    }
}
