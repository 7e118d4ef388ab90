/*
 * Builds the document scan SDK's screen for one page of the chosen document. The view data becomes
 * a per-page scan configuration, a licence is built from SdkKeyProvider, and the wrapper creates
 * the IScanDocument with JPEG image output.
 */
package com.renbelia.mobile.android.documentcapture.id.injection.scan

import com.renbelia.mobile.android.documentcapture.id.mapper.SdkKeyProvider
import com.renbelia.mobile.android.documentcapture.id.view.scan.IScanFragmentFactoryWrapper
import com.renbelia.mobile.android.documentcapture.id.view.scan.IdScanConfigurationViewData
import com.renbelia.mobile.android.documentscan.core.config.PageConfig
import com.renbelia.mobile.android.documentscan.core.config.ScanConfiguration
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData
import com.renbelia.mobile.android.documentscan.core.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig

/**
 * The scan screen of one page of the chosen document, under the recogniser's licence from
 * SdkKeyProvider (a key it cannot build is no key, which the recogniser refuses).
 */
class ScanFragmentFactory internal constructor(
    private val scanFragmentFactoryWrapper: IScanFragmentFactoryWrapper
) {

    fun create(configuration: IdScanConfigurationViewData, scanIndex: Int): IScanDocument {
        // Every page gets the same PageConfig with the document-wide OCR flag and FRAMES_PER_PAGE
        // frames, so a two-page card gives two identical entries.
        val pages = Array(configuration.numberOfPages) { PageConfig(configuration.ocrRequired, FRAMES_PER_PAGE) }
        // The document type is passed by its enum name.
        val scanConfig = DocumentScanDetailedConfig(
            configuration.countryIso3Code, configuration.documentType.type.name, ScanConfiguration(pages)
        )
        // runCatching keeps a failing getKey from stopping the screen's creation, and the licence
        // then carries the default key instead.
        val licence = BlinkIDLicense(runCatching { SdkKeyProvider.getKey() }.getOrDefault(""), SdkKeyProvider.getSdkName())
        return scanFragmentFactoryWrapper.create(scanConfig, configuration, licence, scanIndex, MetaData.ImageFormat.JPEG)
    }

    private companion object {
        const val FRAMES_PER_PAGE = 3
    }
}
