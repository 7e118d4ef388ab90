/*
 * Declares an interface with no methods. It only nests a data class that pairs a requirement id
 * with a scheme, ISO-3 country code, document type and assessment state.
 */
package com.renbelia.mobile.android.yotisdkcore.m

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

interface DocumentSchemeAssessments {
    data class DocumentSchemeAssessmentEntity(
        val requirementId: String,
        val scheme: DocumentResourceConfigEntity.AssessmentSchemeEntity,
        val iso3Code: String,
        val documentType: DocumentResourceConfigEntity.DocumentTypeEntity,
        val state: DocumentResourceConfigEntity.AssessmentStateEntity
    )
}
