package com.renbelia.mobile.mpp.smartcard.extensions

/**
 * The lowest [size] bytes of this value, big-endian.
 */
fun Int.toByteArray(size: Int = 1): ByteArray =
    ByteArray(size) { (this shr (8 * (size - 1 - it))).toByte() }

fun Int.toStringHex(): String = Integer.toHexString(this).uppercase()

fun ByteArray.toStringHex(): String = joinToString("") { "%02X".format(it) }
