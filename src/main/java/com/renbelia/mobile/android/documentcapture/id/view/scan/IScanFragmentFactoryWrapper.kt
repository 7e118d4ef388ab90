/*
 * Abstracts building the scan screen for a single page, so callers get an IScanDocument from this
 * interface without depending on how the screen is constructed.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData.ImageFormat
import com.renbelia.mobile.android.documentscan.core.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig

/**
 * Makes the document scan's screen for one page.
 */
interface IScanFragmentFactoryWrapper {
    /**
     * Returns a scan screen built from the scan and view settings, the licence, the page's index
     * and the picture format.
     */
    fun create(
        scanConfig: DocumentScanDetailedConfig,
        viewConfig: IdScanConfigurationViewData,
        blinkIdLicence: BlinkIDLicense,
        scanIndex: Int,
        imageFormat: ImageFormat
    ): IScanDocument
}
