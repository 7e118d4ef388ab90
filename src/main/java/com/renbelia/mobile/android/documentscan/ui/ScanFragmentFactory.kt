/*
 * Builds the camera scan screen for one page of a document. It creates a new
 * ScanMultiSideDocumentFragment and stores the scan settings, frame ratio, licence, page index and
 * image format in the fragment's arguments under its own ARG_ keys. The fragment is returned as
 * IScanDocument.
 */
package com.renbelia.mobile.android.documentscan.ui

import androidx.core.os.bundleOf
import com.renbelia.mobile.android.documentscan.core.domain.model.result.MetaData
import com.renbelia.mobile.android.documentscan.core.ui.IScanDocument
import com.renbelia.mobile.android.documentscan.core.ui.IScanViewConfiguration
import com.renbelia.mobile.android.documentscan.microblink.ui.ScanMultiSideDocumentFragment
import com.renbelia.mobile.android.documentscan.model.BlinkIDLicense
import com.renbelia.mobile.android.documentscan.model.DocumentScanDetailedConfig

/**
 * The document scan's screen for one page of a document: the recogniser's camera scan under the
 * recogniser's licence.
 */
object ScanFragmentFactory {

    @JvmStatic
    fun getScanFragmentInstance(
        scanConfig: DocumentScanDetailedConfig,
        viewConfig: IScanViewConfiguration,
        blinkIdLicence: BlinkIDLicense,
        scanIndex: Int,
        imageFormat: MetaData.ImageFormat
    ): IScanDocument = ScanMultiSideDocumentFragment().apply {
        // Every value has to fit in a Bundle. The config and licence go in as Serializable, and
        // the fragment reads the licence back with getSerializable. The ratio goes in as a Float
        // and the image format as its enum name string.
        arguments = bundleOf(
            ScanMultiSideDocumentFragment.ARG_CONFIG to scanConfig,
            ScanMultiSideDocumentFragment.ARG_DOCUMENT_RATIO to viewConfig.documentRatio,
            ScanMultiSideDocumentFragment.ARG_LICENCE to blinkIdLicence,
            ScanMultiSideDocumentFragment.ARG_SCAN_INDEX to scanIndex,
            ScanMultiSideDocumentFragment.ARG_IMAGE_FORMAT to imageFormat.name
        )
    }
}
