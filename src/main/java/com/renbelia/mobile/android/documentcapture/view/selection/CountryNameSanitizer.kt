/*
 * Normalises a country name by first stripping diacritical marks and then punctuation marks, each
 * step handled by its injected sanitizer.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.yotidocs.common.text.DiacriticalMarksSanitizer
import com.renbelia.mobile.android.yotidocs.common.text.PunctuationMarksSanitizer
import com.renbelia.mobile.android.yotidocs.common.text.TextSanitizer
import javax.inject.Inject

class CountryNameSanitizer @Inject constructor(
    private val diacriticalMarksSanitizer: DiacriticalMarksSanitizer,
    private val punctuationMarksSanitizer: PunctuationMarksSanitizer
) : TextSanitizer {

    /**
     * Diacritics are removed first, so the punctuation pass works on already de-accented text.
     */
    override fun sanitize(text: String): String =
        punctuationMarksSanitizer.sanitize(
            diacriticalMarksSanitizer.sanitize(text)
        )
}
