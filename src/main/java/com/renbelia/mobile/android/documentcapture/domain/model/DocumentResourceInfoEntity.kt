/*
 * Pairs a document resource id with its document type and country code, held as plain values.
 */
package com.renbelia.mobile.android.documentcapture.domain.model

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

data class DocumentResourceInfoEntity(
    val id: String,
    val documentType: DocumentResourceConfigEntity.DocumentTypeEntity,
    val countryIso3Code: String
)
