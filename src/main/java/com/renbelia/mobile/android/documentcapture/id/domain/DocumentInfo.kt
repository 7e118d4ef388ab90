package com.renbelia.mobile.android.documentcapture.id.domain

import com.renbelia.mobile.android.documentcapture.id.domain2.PageScanConfigurationEntity
import com.renbelia.mobile.android.documentcapture.id.domain2.ScanAvailability
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity

/**
 * A document's scan configuration as the capture uses it.
 */
data class DocumentInfo(
    val id: String,
    val documentType: DocumentTypeEntity,
    val name: String?,
    val isRequired: Boolean,
    val availability: ScanAvailability,
    val pages: List<PageScanConfigurationEntity>,
    val description: String?,
    val hint: String?,
    val isEnabled: Boolean
)
