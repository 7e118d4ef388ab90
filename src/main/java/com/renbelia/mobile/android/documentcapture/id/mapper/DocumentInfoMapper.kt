/*
 * Converts a DocumentData record into a DocumentInfo domain object. The document type goes through
 * the injected DocumentTypeDataToEntityMapper, and each page's scan configuration becomes a
 * PageScanConfigurationEntity. Availability is translated one value at a time, and the other
 * fields are copied straight across.
 */
package com.renbelia.mobile.android.documentcapture.id.mapper

import com.renbelia.mobile.android.documentcapture.id.model.AvailabilityState
import com.renbelia.mobile.android.documentcapture.id.model.DocumentData
import com.renbelia.mobile.android.documentcapture.id.domain.DocumentInfo
import com.renbelia.mobile.android.documentcapture.id.domain2.PageScanConfigurationEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.ScanAvailability
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper
import javax.inject.Inject

class DocumentInfoMapper @Inject constructor(
    private val documentTypeMapper: DocumentTypeDataToEntityMapper
) : Mapper<DocumentData, DocumentInfo> {

    override fun map(from: DocumentData): DocumentInfo {
        val documentType = documentTypeMapper.map(from.documentType)
        // Page order is kept, so the n-th entry describes the n-th page, and an empty page list
        // gives an empty list; isOcrSupported is stored under the name ocrSupported.
        val pageScanMetadata = from.pages.map { page ->
            page.scanConfig.let {
                PageScanConfigurationEntity(
                    type = it.type,
                    recognizer = it.recognizer,
                    ocrSupported = it.isOcrSupported,
                    numberOfFrames = it.numberOfFrames
                )
            }
        }
        // The when has no else branch, so it must cover every AvailabilityState value; a new value
        // will not compile until it gets a case here.
        val availability = when (from.availability) {
            AvailabilityState.NO -> ScanAvailability.NOT_AVAILABLE
            AvailabilityState.YES -> ScanAvailability.AVAILABLE
            AvailabilityState.UNKNOWN -> ScanAvailability.UNKNOWN
        }
        // Arguments are passed by position, so their order must match DocumentInfo's constructor;
        // if neighbouring parameters share a type, a swap would still compile.
        return DocumentInfo(
            from.id,
            documentType,
            from.name,
            from.isRequired,
            availability,
            pageScanMetadata,
            from.description,
            from.hint,
            from.isEnabled
        )
    }
}
