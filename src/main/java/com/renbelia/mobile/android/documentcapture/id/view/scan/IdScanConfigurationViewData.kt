package com.renbelia.mobile.android.documentcapture.id.view.scan

import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import java.io.Serializable

/**
 * The scan configuration of the chosen ID document as the scan screen takes it.
 */
data class IdScanConfigurationViewData(
    val resourceId: String,
    val countryIso3Code: String,
    val documentType: DocumentTypeViewData,
    val numberOfPages: Int,
    val ocrRequired: Boolean,
    val nfcAvailable: Boolean
) : IScanConfigurationViewData, Serializable
