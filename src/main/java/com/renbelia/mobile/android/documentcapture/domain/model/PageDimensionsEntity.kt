package com.renbelia.mobile.android.documentcapture.domain.model

/** Size of a page image, in pixels. */
data class PageDimensionsEntity(val width: Int, val height: Int)
