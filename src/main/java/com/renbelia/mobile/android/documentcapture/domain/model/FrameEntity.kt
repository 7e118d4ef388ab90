/*
 * Four independent corners, so the outline need not be an axis-aligned rectangle.
 */
package com.renbelia.mobile.android.documentcapture.domain.model

data class FrameEntity(
    val bottomLeft: CoordinateEntity,
    val bottomRight: CoordinateEntity,
    val topLeft: CoordinateEntity,
    val topRight: CoordinateEntity
)
