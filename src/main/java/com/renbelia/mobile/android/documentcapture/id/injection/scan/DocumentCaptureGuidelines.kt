package com.renbelia.mobile.android.documentcapture.id.injection.scan

import com.renbelia.mobile.android.commonui.GuidelinesItem
import com.renbelia.mobile.android.commonui.GuidelinesViewData
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import javax.inject.Inject

/**
 * The guidelines for scanning a document again: all of it in the frame, its details clear and
 * uncovered, without glare; a card also lies straight.
 */
class DocumentCaptureGuidelines @Inject constructor() {

    fun guidelinesFor(documentType: DocumentTypeViewData, countryIso3Code: String): GuidelinesViewData {
        val items = mutableListOf(
            GuidelinesItem(R.drawable.yds_ic_document_image, null, R.string.yds_failed_ocr_guideline_whole_document),
            GuidelinesItem(R.drawable.yds_ic_my_data, null, R.string.yds_failed_ocr_guideline_covered_details),
            GuidelinesItem(R.drawable.yds_ic_lighter, null, R.string.yds_failed_ocr_guidelines_glare)
        )
        if (documentType.type.requiresDocumentInFrameGuidance()) {
            items += GuidelinesItem(R.drawable.yds_ic_doc_pass_card, null, R.string.yds_failed_ocr_guideline_straight_document)
        }
        return GuidelinesViewData(R.string.yds_document_capture_guidelines_header_scan, items)
    }
}
