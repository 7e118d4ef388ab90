/*
 * Turns the shared scan configuration into IdScanConfigurationViewData for the scan screen. It
 * converts the document type with DocumentTypeEntityToViewDataMapper and takes the count and flags
 * from the document's page list.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.scan

import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity
import com.renbelia.mobile.android.documentcapture.id.domain.IdScanConfigurationEntity
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import javax.inject.Inject

/**
 * The scan configuration for the scan screen: its pages, whether text is read from them, and
 * whether a passport's chip can be read after the scan.
 */
class IdScanConfigurationEntityToViewDataMapper @Inject constructor(
    private val documentTypeMapper: DocumentTypeEntityToViewDataMapper
) : Mapper<IScanConfigurationEntity, IScanConfigurationViewData> {

    override fun map(from: IScanConfigurationEntity): IScanConfigurationViewData {
        // The cast accepts only an IdScanConfigurationEntity, and any other
        // IScanConfigurationEntity throws ClassCastException here.
        val pages = (from as IdScanConfigurationEntity).documentInfo.pages
        // For example, two pages where only the back supports OCR give a page count of 2 and an
        // OCR flag of true. The last flag is true only for PASSPORT and does not depend on the
        // phone.
        return IdScanConfigurationViewData(
            from.resourceId,
            from.countryIso3Code,
            documentTypeMapper.map(from.documentType),
            pages.size,
            pages.any { it.ocrSupported },
            from.documentType == DocumentTypeEntity.PASSPORT
        )
    }
}
