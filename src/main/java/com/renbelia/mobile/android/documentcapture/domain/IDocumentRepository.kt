/*
 * Repository contract for a document type T. It records assessment results for a session and
 * uploads a document as a flow of progress values.
 */
package com.renbelia.mobile.android.documentcapture.domain

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import kotlinx.coroutines.flow.Flow

interface IDocumentRepository<T : IDocumentEntity> {

    /**
     * A failure comes back as a value rather than being thrown; UploadDocumentUseCase rethrows it.
     */
    suspend fun setAssessmentsResults(
        sessionId: String,
        assessments: List<DocumentResourceConfigEntity.IbvClientAssessmentEntity>
    ): Either<YotiDocsError, Unit>

    fun upload(entity: T): Flow<Double>
}
