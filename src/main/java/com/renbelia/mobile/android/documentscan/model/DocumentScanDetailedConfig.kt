package com.renbelia.mobile.android.documentscan.model

import com.renbelia.mobile.android.documentscan.core.config.ScanConfiguration
import java.io.Serializable

/**
 * What the scan reads: the document's country and type and how each of its pages is scanned.
 */
data class DocumentScanDetailedConfig(
    val countryIso3Code: String,
    val documentType: String,
    val scanConfiguration: ScanConfiguration
) : Serializable
