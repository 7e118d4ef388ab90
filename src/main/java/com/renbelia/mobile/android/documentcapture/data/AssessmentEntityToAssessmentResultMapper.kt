/*
 * Converts a client assessment entity into an AssessmentResult for the remote model. The type is
 * handed to the injected type mapper, and the entity's state is reduced to a pass or fail result.
 */
package com.renbelia.mobile.android.documentcapture.data

import javax.inject.Inject
import com.renbelia.mobile.android.documentcapture.data.remote.model.AssessmentResult
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.AssessmentTypeEntityToDataMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity

internal class AssessmentEntityToAssessmentResultMapper @Inject constructor(
    private val assessmentTypeEntityToDataMapper: AssessmentTypeEntityToDataMapper
) : Mapper<DocumentResourceConfigEntity.IbvClientAssessmentEntity, AssessmentResult> {

    override fun map(from: DocumentResourceConfigEntity.IbvClientAssessmentEntity): AssessmentResult =
        with (from) {
            AssessmentResult(
                type = assessmentTypeEntityToDataMapper.map(type),
                result = if (state == DocumentResourceConfigEntity.AssessmentStateEntity.APPROVED) {
                    AssessmentResult.ResultType.PASS
                } else {
                    AssessmentResult.ResultType.FAIL
                }
            )
        }
}
