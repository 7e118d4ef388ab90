/*
 * Supplies the SDK key and the SDK name. The key is not held as plain text. buildKey derives a
 * short character list from the sets below, and the hash of that list marks a split point in a
 * fixed encoded string. decodeWithKey then turns each of the two pieces back into text. The key is
 * rebuilt on every getKey call and is never cached.
 */
package com.renbelia.mobile.android.documentcapture.id.mapper

import android.util.Base64

object SdkKeyProvider {

    /**
     * These three lists are used only in buildKey: any of their characters is removed from
     * keySetOne.
     */
    private val keyOne = listOf<Char>('?', '?', '?', '?', '?')
    private val keyTwo = listOf<Char>('?', '?', '?', '?', '?')
    private val keyThree = listOf<Char>('?', '?', '?', '?', '?')

    /**
     * Both sets keep insertion order, so the characters left in keyString have a fixed order; the
     * hash and the XOR cycle both depend on it, so reordering changes the key.
     */
    private val keySetOne = linkedSetOf('?', '?', '?', '?')
    private val keySetTwo = setOf('?', '?', '?')

    // Derives the XOR key from the character sets, then splits the encoded text
    // around the position of the key's hash and decodes the tail before the head.
    private fun buildKey(): String {
        // Takes the characters of keySetOne that appear in none of the three lists, then appends
        // those of keySetTwo that are not already present.
        val keyString =
            (keySetOne - (keyTwo + keyThree + keyOne).toSet()).union(keySetTwo).toList()
        val someNumber: Int = keyString.joinToString("").hashCode()
        // The hash minus the list size, written in decimal, is the marker that is searched for; if
        // the difference is negative, the text starts with a minus sign.
        val sub = (someNumber - keyString.size).toString().trim()
        // indexOf returns -1 when the marker is missing; substring(0, -1) below would then throw.
        val index = "fQxpUgoXJgdobx5nLwFOVXQ2LTslEB4dC3taBjs2cWIWb18KAQcRYzATGy8LRzwDInJffwYMLTQzcxA2c1tyDwYOJDgZfQRjeERCTxcNaAMOajwdB3lnWSAcOHUaaygmGXVmAycEOn41HDswEV1GAgwlaBoKUiEYM1pPAywsPB0MbQ5jdF9+VG04D34ZUiQbEEZSAQomHx0HUjhjAgZjA203JDR2ShAQ647626876-GEt+QGkXGy41VCdnA2ZqZwM5LXknDiYHL1h7BxtAbxdoSg0aB3B4RxFfNRowSBpgI11ydg8ZFzg5bT0RDEtsBjgAbyw2azEzcAh/Ugo1HwwcUjsh".indexOf(sub, 0, false)
        // The marker itself is left out of both pieces: s1 is all text after it and s2 all text
        // before it.
        val endIndex = index + sub.length
        val s1 = "fQxpUgoXJgdobx5nLwFOVXQ2LTslEB4dC3taBjs2cWIWb18KAQcRYzATGy8LRzwDInJffwYMLTQzcxA2c1tyDwYOJDgZfQRjeERCTxcNaAMOajwdB3lnWSAcOHUaaygmGXVmAycEOn41HDswEV1GAgwlaBoKUiEYM1pPAywsPB0MbQ5jdF9+VG04D34ZUiQbEEZSAQomHx0HUjhjAgZjA203JDR2ShAQ647626876-GEt+QGkXGy41VCdnA2ZqZwM5LXknDiYHL1h7BxtAbxdoSg0aB3B4RxFfNRowSBpgI11ydg8ZFzg5bT0RDEtsBjgAbyw2azEzcAh/Ugo1HwwcUjsh".substring(endIndex)
        val s2 = "fQxpUgoXJgdobx5nLwFOVXQ2LTslEB4dC3taBjs2cWIWb18KAQcRYzATGy8LRzwDInJffwYMLTQzcxA2c1tyDwYOJDgZfQRjeERCTxcNaAMOajwdB3lnWSAcOHUaaygmGXVmAycEOn41HDswEV1GAgwlaBoKUiEYM1pPAywsPB0MbQ5jdF9+VG04D34ZUiQbEEZSAQomHx0HUjhjAgZjA203JDR2ShAQ647626876-GEt+QGkXGy41VCdnA2ZqZwM5LXknDiYHL1h7BxtAbxdoSg0aB3B4RxFfNRowSBpgI11ydg8ZFzg5bT0RDEtsBjgAbyw2azEzcAh/Ugo1HwwcUjsh".substring(0, index)
        // Each piece is decoded on its own, so the key cycle restarts at index 0 for each; the
        // tail's text comes first in the result.
        return decodeWithKey(s1, keyString) + decodeWithKey(s2, keyString)
    }

    fun getKey(): String {
        return buildKey()
    }

    fun getSdkName(): String {
        return "yotisdk"
    }

    // Base64-decodes the input and XORs each character with the repeating key.
    private fun decodeWithKey(input: String, keyChars: List<Char>) =
        Base64.decode(input, Base64.DEFAULT).toString(Charsets.UTF_8).mapIndexed { index, char ->
            char.toInt().xor(keyChars[index % keyChars.size].toInt()).toChar()
        }.joinToString("").trim()
}
