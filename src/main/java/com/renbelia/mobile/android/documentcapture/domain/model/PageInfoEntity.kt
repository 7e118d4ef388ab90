/*
 * Page metadata where only captureMethod is required; regions default to empty and dimensions to
 * null.
 */
package com.renbelia.mobile.android.documentcapture.domain.model

data class PageInfoEntity(
    val captureMethod: CaptureMethodTypeEntity,
    val regions: List<PageRegionEntity> = emptyList(),
    val dimensions: PageDimensionsEntity? = null
)
