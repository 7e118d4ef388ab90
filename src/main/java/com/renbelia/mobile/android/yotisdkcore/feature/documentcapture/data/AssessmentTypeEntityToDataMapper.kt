/*
 * Translates domain assessment types into their data-layer counterparts. The exhaustive when
 * forces any new entity value to be mapped before the code compiles.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data

import javax.inject.Inject
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.data.model.AssessmentType
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.AssessmentTypeEntity

internal class AssessmentTypeEntityToDataMapper @Inject constructor() : Mapper<AssessmentTypeEntity, AssessmentType> {

    override fun map(from: AssessmentTypeEntity) = when (from) {
        AssessmentTypeEntity.IBV_VISUAL_REVIEW_CHECK -> AssessmentType.IBV_VISUAL_REVIEW_CHECK
        AssessmentTypeEntity.DOCUMENT_SCHEME_VALIDITY_CHECK -> AssessmentType.DOCUMENT_SCHEME_VALIDITY_CHECK
        // This is the only case where the names differ: the entity's PROFILE_DOCUMENT_MATCH_CHECK
        // maps to PROFILE_DOCUMENT_MATCH, without the CHECK suffix.
        AssessmentTypeEntity.PROFILE_DOCUMENT_MATCH_CHECK -> AssessmentType.PROFILE_DOCUMENT_MATCH
        AssessmentTypeEntity.UNKNOWN -> AssessmentType.UNKNOWN
    }
}
