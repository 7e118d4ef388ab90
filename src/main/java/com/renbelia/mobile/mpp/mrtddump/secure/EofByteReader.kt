package com.renbelia.mobile.mpp.mrtddump.secure

import io.ByteSource

fun readUnsignedByteOrEof(source: ByteSource): Int = source.readByteOrEof()

// Returns -1 when there are no bytes left, otherwise the next byte as unsigned value
private fun ByteSource.readByteOrEof(): Int {
    return with(this) {
        if (size() <= 0L) {
            -1
        } else {
            // Masking keeps bytes 0x80-0xFF positive, so none can be confused with -1.
            readByte().toInt() and 0xff
        }
    }
}
