/*
 * Sets the JPEG transformer's default compress quality to 100.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.transformer

private const val DEFAULT_COMPRESS_QUALITY: Int = 100
