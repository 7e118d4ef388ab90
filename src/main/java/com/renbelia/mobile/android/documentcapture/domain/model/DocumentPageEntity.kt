/*
 * One captured page: image file path, frame paths and optional page info.
 */
package com.renbelia.mobile.android.documentcapture.domain.model

data class DocumentPageEntity(
    val imagePath: String,
    val framePaths: List<String>,
    val imageInfo: PageInfoEntity? = null
)
