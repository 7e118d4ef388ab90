/*
 * Holds the file paths a transformer produced and the format they were written in; both
 * transformers set croppedFaceImage to null.
 */
package com.renbelia.mobile.android.documentscan.manual.domain.transformer

import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData

class ScanResultImages(
    val mainImage: String?,
    val holograms: List<String>,
    val croppedDocumentImage: String?,
    val croppedFaceImage: String?,
    val imageFormat: MetaData.ImageFormat
)
