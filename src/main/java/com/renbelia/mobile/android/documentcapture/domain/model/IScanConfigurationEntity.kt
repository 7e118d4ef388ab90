/*
 * Read-only contract for a scan configuration: the resource, its document type and country, and
 * whether consent is required.
 */
package com.renbelia.mobile.android.documentcapture.domain.model

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

interface IScanConfigurationEntity {
    val resourceId: String
    val documentType: DocumentResourceConfigEntity.DocumentTypeEntity
    val countryIso3Code: String
    val consentRequired: Boolean
}
