/*
 * Immutable result of one page's transform; three image strings are nullable, holograms may be
 * empty, and imageFormat records which encoding was used.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.transformer

import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData

class ScanResultImages(
    val mainImage: String?,
    val holograms: List<String>,
    val croppedDocumentImage: String?,
    val croppedFaceImage: String?,
    val imageFormat: MetaData.ImageFormat,
)
