package com.renbelia.mobile.android.documentcapture.id.view.scan

import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData
import com.renbelia.mobile.android.documentscan.core.ui.IScanViewConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import java.io.Serializable

/**
 * The scan configuration of the chosen ID document as the scan screen takes it; the scan frames
 * the document at its shape (a passport's data page or an ID-1 card).
 */
data class IdScanConfigurationViewData(
    val resourceId: String,
    val countryIso3Code: String,
    val documentType: DocumentTypeViewData,
    val numberOfPages: Int,
    val ocrRequired: Boolean,
    val nfcAvailable: Boolean
) : IScanConfigurationViewData, IScanViewConfiguration, Serializable {

    override val documentRatio: Float
        get() = if (documentType.type == DocumentTypeEntity.PASSPORT) PASSPORT_PAGE_RATIO else ID_CARD_RATIO

    private companion object {
        /** 125 x 88 mm */
        const val PASSPORT_PAGE_RATIO = 125f / 88f

        /** 85.60 x 53.98 mm */
        const val ID_CARD_RATIO = 85.60f / 53.98f
    }
}
