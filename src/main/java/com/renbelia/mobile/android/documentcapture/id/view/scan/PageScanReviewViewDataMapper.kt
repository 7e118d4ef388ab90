/*
 * Turns one scanned page's capture result into what its review screen shows: the picture's path,
 * the optional crop of the document, a header chosen by document type and page index, and whether
 * any page follows. The guidelines flag comes from the injected capture configuration, not from
 * the page.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import android.graphics.RectF
import androidx.annotation.StringRes
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import java.io.Serializable
import javax.inject.Inject

/**
 * A scanned page for its review: the page's picture, where the document lies in it, and which
 * side of the document the review asks about.
 */
internal class PageScanReviewViewDataMapper @Inject constructor(
    private val configuration: DocumentCaptureConfiguration
) : Mapper<PageScanReviewViewDataMapper.Input, PageScanReviewViewData> {

    /**
     * Bundles the page's capture result with its zero-based index and the document's scan
     * configuration, which supplies the type, page count and ratio.
     */
    class Input(
        val result: DocumentCaptureResult,
        val pageIndex: Int,
        val scanConfiguration: IdScanConfigurationViewData
    )

    override fun map(from: Input): PageScanReviewViewData {
        /**
         * Throws IllegalArgumentException when the capture left no metadata; the main image is
         * required the same way below.
         */
        val metaData = requireNotNull(from.result.metaData) { "The page left no pictures" }
        /**
         * Passports always get the photo-page header whatever the index. Other documents show
         * front for index 0 and back for every later index, so page 2 of a three-page document
         * also reads back.
         */
        val header = when {
            from.scanConfiguration.documentType.type == DocumentTypeEntity.PASSPORT -> R.string.yds_page_review_header_photo_page
            from.pageIndex == 0 -> R.string.yds_page_review_header_front
            else -> R.string.yds_page_review_header_back
        }
        /**
         * isLastPage counts from one: with numberOfPages 2, index 1 gives 1 + 1 >= 2, which is
         * true, and any index past the count also counts as last. The crop region is copied edge
         * by edge into a serializable RectRegion, or stays null.
         */
        return PageScanReviewViewData(
            imagePath = requireNotNull(metaData.mainImage) { "The page left no picture" },
            cropRegion = metaData.cropRegion?.let { RectRegion(it.left, it.top, it.right, it.bottom) },
            headerId = header,
            documentRatio = from.scanConfiguration.documentRatio,
            isLastPage = from.pageIndex + 1 >= from.scanConfiguration.numberOfPages,
            showGuidelines = configuration.isSeeGuidelinesEnabled
        )
    }
}

/** A region of a picture, in its pixels. */
data class RectRegion(val left: Float, val top: Float, val right: Float, val bottom: Float) : Serializable {
    /**
     * Rebuilds an Android RectF from the stored edges when a view needs one.
     */
    fun toRectF() = RectF(left, top, right, bottom)
}

/** What the page review shows. */
data class PageScanReviewViewData(
    val imagePath: String,
    val cropRegion: RectRegion?,
    @StringRes val headerId: Int,
    val documentRatio: Float,
    val isLastPage: Boolean,
    val showGuidelines: Boolean
) : Serializable
