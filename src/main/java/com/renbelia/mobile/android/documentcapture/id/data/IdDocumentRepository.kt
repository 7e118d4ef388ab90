/*
 * Sends a captured ID document and its assessment results to the server, and turns failures into
 * the SDK's error types. upload maps the entity to a DocumentUpload and returns
 * RemoteDocumentDataSource's progress flow. Any exception raised while that flow is collected is
 * replaced by uploadErrorMapper's result. setAssessmentsResults maps each assessment, posts them
 * together in one AssessmentsResults and folds the response into an Either. The two methods share
 * no state and need no call order.
 */
package com.renbelia.mobile.android.documentcapture.id.data

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.documentcapture.data.AssessmentEntityToAssessmentResultMapper
import com.renbelia.mobile.android.documentcapture.data.remote.model.AssessmentsResults
import com.renbelia.mobile.android.documentcapture.domain.IDocumentRepository
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.documentcapture.id.data.remote.RemoteDocumentDataSource
import com.renbelia.mobile.android.documentcapture.id.mapper.DocumentCaptureResultMapper
import com.renbelia.mobile.android.documentcapture.id.mapper.UploadExceptionToEntityMapper
import com.renbelia.mobile.android.documentcapture.id.service.IdDocumentCaptureApiService
import com.renbelia.mobile.android.remote.toEither
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The ID document's upload and assessment results, with the remote errors mapped to the SDK's (a
 * document the server did not accept to its retryable failure).
 */
internal class IdDocumentRepository @Inject constructor(
    private val remoteDataSource: RemoteDocumentDataSource,
    private val apiService: IdDocumentCaptureApiService,
    private val documentMapper: DocumentCaptureResultMapper,
    private val assessmentMapper: AssessmentEntityToAssessmentResultMapper,
    private val errorMapper: DataErrorToYdsErrorMapper,
    private val uploadErrorMapper: UploadExceptionToEntityMapper
) : IDocumentRepository<IDocumentEntity> {

    /**
     * A failure payload goes through errorMapper. A success body is dropped, so callers learn only
     * that the call succeeded. An empty list is still sent, as an empty AssessmentsResults.
     */
    override suspend fun setAssessmentsResults(
        sessionId: String,
        assessments: List<DocumentResourceConfigEntity.IbvClientAssessmentEntity>
    ): Either<YotiDocsError, Unit> =
        when (val result = apiService.setAssessmentsResults(sessionId, AssessmentsResults(assessments.map(assessmentMapper::map))).toEither()) {
            is Either.Failure -> Either.Failure(errorMapper.map(result.failResult))
            is Either.Success -> Either.Success(Unit)
        }

    /**
     * documentMapper.map runs when upload is called, outside the flow, so a mapping failure throws
     * straight to the caller without passing through uploadErrorMapper.
     */
    override fun upload(entity: IDocumentEntity): Flow<Double> =
        remoteDataSource.upload(documentMapper.map(entity)).catch { throw uploadErrorMapper.map(it) }
}
