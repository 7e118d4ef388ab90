/*
 * Typed region of a page whose outline coordinates may be absent.
 */
package com.renbelia.mobile.android.documentcapture.domain.model

data class PageRegionEntity(
    val type: PageRegionTypeEntity,
    val coordinates: FrameEntity? = null
)
