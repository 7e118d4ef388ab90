/*
 * Walks a secure-messaging response as a run of tag-length-value objects and returns them in a map
 * keyed by tag, in the order each tag first appears. Any cut-short tag, length or value ends
 * parsing with MrtdCryptoException.
 */
package com.renbelia.mobile.mpp.mrtddump.secure

import com.renbelia.mobile.mpp.mrtddump.MrtdCryptoException

/**
 * Splits a secure-messaging response body into its data objects by tag (85, 87, 8E, 99).
 */
internal class TlvParser(private val bytes: ByteArray) {

    fun parse(): Map<Int, SecureTlvBlock> {
        val blocks = LinkedHashMap<Int, SecureTlvBlock>()
        var i = 0
        while (i < bytes.size) {
            val tag = bytes[i++].toInt() and 0xff
            if (i >= bytes.size) throw MrtdCryptoException("Truncated TLV at tag $tag")
            var length = bytes[i++].toInt() and 0xff
            // A length byte above 0x80 gives how many following bytes hold the length, read
            // big-endian, so 82 01 00 means 256.
            if (length > 0x80) {
                val count = length - 0x80
                if (i + count > bytes.size) throw MrtdCryptoException("Truncated TLV length at tag $tag")
                length = 0
                repeat(count) { length = (length shl 8) or (bytes[i++].toInt() and 0xff) }
            }
            if (i + length > bytes.size) throw MrtdCryptoException("Truncated TLV value at tag $tag")
            // A repeated tag overwrites the earlier value but keeps its first position in the
            // map's order.
            blocks[tag] = SecureTlvBlock(tag, 0, bytes.copyOfRange(i, i + length))
            i += length
        }
        return blocks
    }
}
