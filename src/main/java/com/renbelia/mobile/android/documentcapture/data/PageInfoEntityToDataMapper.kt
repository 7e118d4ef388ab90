/*
 * Converts a PageInfoEntity domain model into the remote PageInfo model. Capture method and region
 * type enums map one to one through exhaustive when expressions. Region frames and page dimensions
 * are nullable and mapped only when present, so a null stays null in the output. Frame corners are
 * mapped to integer coordinates one corner at a time.
 */
package com.renbelia.mobile.android.documentcapture.data

import javax.inject.Inject
import com.renbelia.mobile.android.documentcapture.data.remote.model.CaptureMethodType
import com.renbelia.mobile.android.documentcapture.data.remote.model.Coordinate
import com.renbelia.mobile.android.documentcapture.data.remote.model.Frame
import com.renbelia.mobile.android.documentcapture.data.remote.model.ImageResolution
import com.renbelia.mobile.android.documentcapture.data.remote.model.PageInfo
import com.renbelia.mobile.android.documentcapture.data.remote.model.PageRegion
import com.renbelia.mobile.android.documentcapture.data.remote.model.PageRegionType
import com.renbelia.mobile.android.documentcapture.domain.model.CaptureMethodTypeEntity
import com.renbelia.mobile.android.documentcapture.domain.model.CoordinateEntity
import com.renbelia.mobile.android.documentcapture.domain.model.FrameEntity
import com.renbelia.mobile.android.documentcapture.domain.model.PageDimensionsEntity
import com.renbelia.mobile.android.documentcapture.domain.model.PageInfoEntity
import com.renbelia.mobile.android.documentcapture.domain.model.PageRegionTypeEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper

class PageInfoEntityToDataMapper @Inject constructor(
) : Mapper<PageInfoEntity, PageInfo> {

    /**
     * With no else branch, the when must cover every enum constant, so a new constant in
     * CaptureMethodTypeEntity stops compilation until it is mapped here.
     */
    private fun mapCaptureMethod(captureMethod: CaptureMethodTypeEntity): CaptureMethodType {
        return when (captureMethod) {
            CaptureMethodTypeEntity.UPLOAD -> CaptureMethodType.UPLOAD
            CaptureMethodTypeEntity.CAMERA -> CaptureMethodType.CAMERA
        }
    }

    override fun map(from: PageInfoEntity): PageInfo = with(from) {
        PageInfo(
            captureMethod = mapCaptureMethod(from.captureMethod),
            regions = regions.map { entity ->
                PageRegion(
                    type = mapRegionType(entity.type),
                    coordinates = entity.coordinates?.let { mapFrame(it) }
                ) },
            imageResolution = dimensions?.let { mapDimensions(it) }
        )
    }

    private fun mapRegionType(pageRegionType: PageRegionTypeEntity): PageRegionType {
        return when (pageRegionType) {
            PageRegionTypeEntity.FULL_DOCUMENT -> PageRegionType.FULL_DOCUMENT
            PageRegionTypeEntity.PORTRAIT -> PageRegionType.PORTRAIT
        }
    }

    private fun mapFrame(frameEntity: FrameEntity): Frame {
        return with(frameEntity) {
            // Each of the four corners is mapped separately and keeps its position, so no corner
            // is reordered.
            Frame(bottomLeft = mapCoordinate(bottomLeft), bottomRight = mapCoordinate(bottomRight), topLeft = mapCoordinate(topLeft), topRight = mapCoordinate(topRight))
        }
    }

    private fun mapCoordinate(coordinateEntity: CoordinateEntity): Coordinate {
        // toInt converts each value; for a Double such as 12.9 it truncates toward zero to 12, and
        // -0.5 becomes 0.
        return Coordinate(x = coordinateEntity.x.toInt(), y = coordinateEntity.y.toInt())
    }

    private fun mapDimensions(entity: PageDimensionsEntity): ImageResolution {
        // Width becomes the horizontal resolution and height the vertical one, with no scaling.
        return ImageResolution(horizontal = entity.width, vertical = entity.height)
    }
}
