/*
 * Computes MRZ-style check digits with the repeating weights 7, 3, 1 and pads fields with '<'.
 */
package com.renbelia.mobile.mpp.mrtddump.util

private val weights = intArrayOf(7, 3, 1)

private fun Byte.toDigitValue(): Int {
    // Letters map to 10 to 35. Lowercase letters, '<' and anything else count as 0.
    return when (this) {
        in '0'.code.toByte() .. '9'.code.toByte() -> this - '0'.code.toByte()
        in 'A'.code.toByte() .. 'Z'.code.toByte() -> this - 'A'.code.toByte() + 10
        else -> 0
    }
}

fun String.appendCheckDigit(): String {
    var weightId = 0
    val numbers = map { it.code.toByte() }
    val sum = numbers.sumOf {
        val digit = it.toDigitValue() * weights[weightId]
        weightId = (weightId + 1) % weights.size
        digit
    }
    // For "123", the sum is 1·7 + 2·3 + 3·1 = 16, which appends 6 to give "1236".
    val codeDigit = (sum % 10).toString()
    return this + codeDigit
}

/**
 * Fields already at or past length come back unchanged, never truncated.
 */
fun String.padFiller(length: Int): String {
    if (this.length >= length) {
        return this
    }
    return StringBuilder(this).apply {
        while (length > this.length) {
            append('<')
        }
    }.toString()
}
