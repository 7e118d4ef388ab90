package com.renbelia.mobile.mpp.mrtddump.util

import ld.D_2
import ld.H_2
import ld.I_2
import ld.J_2
import ld.L_2

/**
 * Converts 8 byte array into a [Long].
 */
internal fun ByteArray.bytesToLong(): Long {
    // The builder is released only when reading fails, before the exception is rethrown.
    val builder = J_2.a(0)
    val packet = try {
        H_2.b(builder, this, 0, 8)
        builder.u0()
    } catch (e: Throwable) {
        builder.release()
        throw e
    }
    return D_2.a(packet)
}

/**
 * Converts a [Long] into 8 byte array.
 */
internal fun Long.toBytes(): ByteArray {
    // As in bytesToLong, the builder is released only on failure, and the error is rethrown.
    val builder = J_2.a(0)
    val packet = try {
        I_2.b(builder, this)
        builder.u0()
    } catch (e: Throwable) {
        builder.release()
        throw e
    }
    return L_2.b(packet, 8)
}
