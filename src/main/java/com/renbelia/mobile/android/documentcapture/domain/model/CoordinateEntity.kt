package com.renbelia.mobile.android.documentcapture.domain.model

/** A point on a page image, in pixels. */
data class CoordinateEntity(val x: Float, val y: Float)
