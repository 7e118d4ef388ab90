/*
 * Uploads a captured document as a cold flow of progress values. When collected, it loads the
 * document resource configuration and marks every client assessment approved for the document's
 * resource id. It then forwards the repository's upload progress. Failures from the configuration
 * or approval steps are thrown to the collector before any upload starts.
 */
package com.renbelia.mobile.android.documentcapture.domain

import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsError
import com.renbelia.mobile.android.yotidocs.common.error.YotiSdkResourceLockedError
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class UploadDocumentUseCase @Inject constructor(
    private val documentRepository: IDocumentRepository<IDocumentEntity>,
    private val resourceConfigurationRepository: ResourceConfigurationRepository<DocumentResourceConfigEntity>
) {

    /**
     * Nothing runs until the flow is collected, and each collection repeats all of the steps.
     */
    operator fun invoke(document: IDocumentEntity): Flow<Double> = flow {
        val resourceConfig = when (val config = resourceConfigurationRepository.getResourceConfiguration()) {
            is Either.Failure<YotiDocsError> -> throw config.failResult
            is Either.Success<DocumentResourceConfigEntity> -> config.successResult
        }
        approveAssessments(document.resourceInfo.id, resourceConfig)
        // The catch covers only the upload flow. A locked-resource error emits 1.0 and ends the
        // flow normally, and other errors propagate.
        emitAll(
            documentRepository.upload(document).catch { cause ->
                // A locked resource has already been uploaded, so report completion.
                when (cause) {
                    is YotiSdkResourceLockedError -> emit(1.0)
                    else -> throw cause
                }
            }
        )
    }

    private suspend fun approveAssessments(sessionId: String, documentResourceConfig: DocumentResourceConfigEntity) {
        // With no assessments, no repository call is made.
        if (documentResourceConfig.ibvClientAssessments.isEmpty()) return
        // For example, two assessments in any state become two copies with state APPROVED, sent in
        // a single call.
        val assessments = documentResourceConfig.ibvClientAssessments.map { assessment ->
            assessment.copy(state = DocumentResourceConfigEntity.AssessmentStateEntity.APPROVED)
        }
        when (val result = documentRepository.setAssessmentsResults(sessionId, assessments)) {
            is Either.Failure<YotiDocsError> -> throw result.failResult
            is Either.Success<Unit> -> Unit
        }
    }
}
