/*
 * Wraps a DocumentInfo with the issuing country and the consent flag so that it serves as an
 * IScanConfigurationEntity. Resource id and document type are read from the DocumentInfo on each
 * access rather than stored twice.
 */
package com.renbelia.mobile.android.documentcapture.id.domain

import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity

/**
 * The scan configuration of the chosen ID document, from its issuing country.
 */
data class IdScanConfigurationEntity(
    val documentInfo: DocumentInfo,
    override val countryIso3Code: String,
    override val consentRequired: Boolean
) : IScanConfigurationEntity {
    override val resourceId: String get() = documentInfo.id
    override val documentType: DocumentTypeEntity get() = documentInfo.documentType
}
