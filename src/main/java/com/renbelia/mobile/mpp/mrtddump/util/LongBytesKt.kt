/*
 * Converts between a Long and its 8-byte form through a ktor packet builder. It reads and writes
 * using that library's default big-endian order. The builder is released if building fails.
 */
package com.renbelia.mobile.mpp.mrtddump.util

import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.readLong
import io.ktor.utils.io.core.writeFully
import io.ktor.utils.io.core.writeLong

/**
 * Converts 8 byte array into a [Long].
 */
internal fun ByteArray.bytesToLong(): Long {
    val builder = BytePacketBuilder(0)
    val packet = try {
        // This reads only the first 8 bytes and fails if fewer exist. For example, seven zero
        // bytes followed by 0x01 give 1.
        builder.writeFully(this, 0, 8)
        builder.build()
    } catch (e: Throwable) {
        builder.release()
        throw e
    }
    return packet.readLong()
}

/**
 * Converts a [Long] into 8 byte array.
 */
internal fun Long.toBytes(): ByteArray {
    val builder = BytePacketBuilder(0)
    val packet = try {
        builder.writeLong(this)
        builder.build()
    } catch (e: Throwable) {
        builder.release()
        throw e
    }
    return packet.readBytes(8)
}
