/*
 * Combines the scan configuration with the front capture and the optional back capture into one
 * view data object that is handed on after scanning.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import com.renbelia.mobile.android.documentscan.core.domain.model.DocumentCaptureResult
import com.renbelia.mobile.android.yotidocs.common.Mapper
import javax.inject.Inject

internal class DocumentScanResultMapper @Inject constructor() :
    Mapper<DocumentScanResultMapper.ScanResultInput, DocumentScanResultViewData> {

    internal class ScanResultInput(
        val scanConfigData: IdScanConfigurationViewData,
        val resultFront: DocumentCaptureResult,
        val resultBack: DocumentCaptureResult?
    )

    override fun map(from: ScanResultInput): DocumentScanResultViewData {
        val scanConfig = from.scanConfigData
        return DocumentScanResultViewData(
            scanConfig.resourceId,
            scanConfig.countryIso3Code,
            scanConfig.documentType,
            scanConfig.ocrRequired,
            scanConfig.nfcAvailable,
            null,
            listOfNotNull(from.resultFront, from.resultBack)
        )
    }
}
