/*
 * Pairs a length-checked CountryCode with a document configuration key string.
 */
package com.renbelia.mobile.documentscanconfig

data class DocumentScanConfig(
    val country: CountryCode,
    val documentConfigKey: String
)
