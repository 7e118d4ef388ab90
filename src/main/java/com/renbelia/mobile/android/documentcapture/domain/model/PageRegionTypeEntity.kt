package com.renbelia.mobile.android.documentcapture.domain.model

/** The region of a page that a frame locates. */
enum class PageRegionTypeEntity { FULL_DOCUMENT, PORTRAIT }
