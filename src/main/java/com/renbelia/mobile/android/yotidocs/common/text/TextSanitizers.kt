package com.renbelia.mobile.android.yotidocs.common.text

import java.text.Normalizer
import java.util.Locale
import javax.inject.Inject

/**
 * Brings a text to the form searches compare.
 */
interface TextSanitizer {
    fun sanitize(text: String): String
}

/**
 * Drops accents and other combining marks and folds case, so "Côte" and "cote" compare equal.
 */
class DiacriticalMarksSanitizer @Inject constructor() : TextSanitizer {
    override fun sanitize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(MARKS, "").lowercase(Locale.ROOT)

    private companion object {
        val MARKS = Regex("\\p{M}+")
    }
}

/**
 * Drops punctuation and spaces, so "Guinea-Bissau" and "guinea bissau" compare equal.
 */
class PunctuationMarksSanitizer @Inject constructor() : TextSanitizer {
    override fun sanitize(text: String): String = text.replace(PUNCTUATION, "")

    private companion object {
        val PUNCTUATION = Regex("[\\p{P}\\p{Z}\\s]+")
    }
}
