package com.renbelia.mobile.mpp.mrtddump.secure

import com.renbelia.mobile.mpp.mrtddump.util.concat

/**
 * This class represents a block for secured message in BAC access.
 * it's like a basic tlv block, but it has a status and its value can be
 * extended with more data.
 */
internal class SecureTlvBlock(tag: Int, val status: Int, value: ByteArray) : TlvBlock(tag, value) {
    /**
     * Appends to the current value instead of replacing it, so one block can be built from several
     * chunks.
     */
    fun updateData(newData: ByteArray) {
        this.value = value.concat(newData)
    }
}
