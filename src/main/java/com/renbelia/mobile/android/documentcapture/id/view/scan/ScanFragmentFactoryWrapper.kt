/*
 * Puts the SDK's static scan fragment factory behind an injectable interface, so callers reach it
 * through dependency injection instead of calling the factory directly; the class holds no state.
 */
package com.renbelia.mobile.android.documentcapture.id.view.scan

import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData.ImageFormat
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig
import com.renbelia.mobile.android.documentscan.core.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.ui.ScanFragmentFactory
import javax.inject.Inject

/**
 * Delegates scan fragment creation to the document scan SDK's factory.
 */
internal class ScanFragmentFactoryWrapper @Inject constructor() : IScanFragmentFactoryWrapper {

    /**
     * Passes every argument unchanged and in the same order to the static factory and returns its
     * IScanDocument as is, with nothing validated or cached here.
     */
    override fun create(
        scanConfig: DocumentScanDetailedConfig,
        viewConfig: IdScanConfigurationViewData,
        blinkIdLicence: BlinkIDLicense,
        scanIndex: Int,
        imageFormat: ImageFormat
    ): IScanDocument =
        ScanFragmentFactory.getScanFragmentInstance(scanConfig, viewConfig, blinkIdLicence, scanIndex, imageFormat)
}
