/*
 * Parsed given names: optional salutation text plus the remaining name words in order.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.validator

import androidx.annotation.Keep

@Keep
data class Name(
    val salutation: String?,
    val names: List<String>
)
