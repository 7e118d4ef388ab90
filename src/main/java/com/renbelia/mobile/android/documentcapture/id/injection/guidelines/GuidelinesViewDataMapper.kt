/*
 * Picks the guidelines screen content for a document type: a header string, a media resource, and
 * whether in-frame guidance is shown. AADHAAR gets its own header and an educational video. Every
 * other type shares the generic header and a still image.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.guidelines

import com.renbelia.mobile.android.commonui.MediaResource
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewData
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

class GuidelinesViewDataMapper @javax.inject.Inject constructor() : Mapper<DocumentResourceConfigEntity.DocumentTypeEntity, IdDocumentScanGuidelinesViewData> {
    override fun map(from: DocumentResourceConfigEntity.DocumentTypeEntity): IdDocumentScanGuidelinesViewData {
        // Read once before branching, so both branches pass the entity's own flag unchanged.
        val requiresDocumentInFrameGuidance = from.requiresDocumentInFrameGuidance()
        return when (from) {
            DocumentResourceConfigEntity.DocumentTypeEntity.AADHAAR -> IdDocumentScanGuidelinesViewData(
                    R.string.yds_document_capture_guidelines_header_aadhaar_scan,
                    MediaResource(
                            MediaResource.MediaType.VIDEO,
                            R.raw.yds_aadhaar_educational
                    ),
                    requiresDocumentInFrameGuidance
            )
            else -> IdDocumentScanGuidelinesViewData(
                    R.string.yds_document_capture_guidelines_header_scan,
                    MediaResource(
                            MediaResource.MediaType.IMAGE,
                            R.drawable.yds_id_document_capture_guidance
                    ),
                    requiresDocumentInFrameGuidance
            )
        }
    }
}
