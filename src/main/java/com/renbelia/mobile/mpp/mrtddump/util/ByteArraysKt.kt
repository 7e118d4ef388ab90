/*
 * Joins byte arrays while skipping null inputs, and XORs two arrays byte by byte. The nullable
 * variants return null only when every input is null. The non-null variants then throw a
 * NullPointerException through the !! operator.
 */
package com.renbelia.mobile.mpp.mrtddump.util

import kotlin.experimental.xor

fun ByteArray?.concatNullable(other: ByteArray?): ByteArray? {
    return when {
        // When one side is null, the other array is returned as-is rather than copied.
        this == null -> other
        other == null -> this
        else -> this + other
    }
}

fun ByteArray?.concat(other: ByteArray?): ByteArray {
    return concatNullable(other)!!
}

fun ByteArray?.concatNullable(
    other1: ByteArray?,
    other2: ByteArray?
): ByteArray? {
    return when {
        // Each branch drops one null and hands off to the variant with one fewer argument, until
        // only non-null arrays remain to be joined with +.
        this == null -> other1.concatNullable(other2)
        other1 == null -> concatNullable(other2)
        other2 == null -> concatNullable(other1)
        else -> concatNullable(other1 + other2)
    }
}

fun ByteArray?.concat(
    other1: ByteArray?,
    other2: ByteArray?
): ByteArray {
    return concatNullable(other1, other2)!!
}

fun ByteArray?.concatNullable(
    other1: ByteArray?,
    other2: ByteArray?,
    other3: ByteArray?
): ByteArray? {

    return when {
        this == null -> other1.concatNullable(other2, other3)
        other1 == null -> concatNullable(other2, other3)
        other2 == null -> concatNullable(other1, other3)
        other3 == null -> concatNullable(other1, other2)
        else -> concatNullable(other1 + other2 + other3)
    }
}

fun ByteArray?.concat(
    other1: ByteArray?,
    other2: ByteArray?,
    other3: ByteArray?
): ByteArray {
    return concatNullable(other1, other2, other3)!!
}


/**
 * The result has the length of array1. array2 must be at least that long, and any extra bytes in
 * it are ignored.
 */
fun xor(array1: ByteArray, array2: ByteArray): ByteArray =
    ByteArray(array1.count()) { array1[it] xor array2[it] }
