/*
 * Runs a document upload in viewModelScope and publishes it as LiveData states: Progress while it
 * runs, then Completed or Failed. The view data is mapped to an entity and its images are reduced,
 * then the upload flow's values are forwarded as progress. Only after that flow completes are
 * resources cleaned up and the session status set to success. On failure, the session status and
 * the shown failure are both derived from the same error.
 */
package com.renbelia.mobile.android.documentcapture.view.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbelia.mobile.android.documentcapture.domain.IDocumentCleanupInteractor
import com.renbelia.mobile.android.documentcapture.domain.ReduceDocumentImageSizeInteractor
import com.renbelia.mobile.android.documentcapture.domain.UploadDocumentUseCase
import com.renbelia.mobile.android.documentcapture.domain.model.IDocumentEntity
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.SuspendMapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The upload of a captured document: made into what goes up, its pictures reduced, sent with its
 * progress; once up, the capture's leftovers are cleaned up and the session's status is success.
 * A failed upload leaves the session's status and its failure (which may be retried).
 */
class DocumentUploadViewModel(
    private val uploadDocumentUseCase: UploadDocumentUseCase,
    private val reduceDocumentImageSizeInteractor: ReduceDocumentImageSizeInteractor<IDocumentEntity>,
    private val documentCleanupInteractor: IDocumentCleanupInteractor?,
    private val viewDataToEntityMapper: SuspendMapper<IDocumentViewData, IDocumentEntity>,
    private val sessionStatus: SessionStatus,
    private val errorToSessionStatusTypeMapper: ErrorToSessionStatusTypeMapper,
    private val errorToFailureMapper: Mapper<Throwable, YdsFailure>
) : ViewModel() {

    /**
     * Progress carries the fraction the upload use case emits; Failed keeps the raw error beside
     * its mapped failure.
     */
    sealed class UploadState {
        data class Progress(val progress: Double) : UploadState()
        object Completed : UploadState()
        data class Failed(val error: Throwable, val failure: YdsFailure) : UploadState()
    }

    private val mutableState = MutableLiveData<UploadState>()
    val state: LiveData<UploadState> = mutableState

    /**
     * Holds the running upload so a second call can see it is still active.
     */
    private var job: Job? = null

    /** Uploads the document unless its upload runs or is done. */
    fun upload(documentViewData: IDocumentViewData) {
        // A Failed state passes this guard, so a retry starts a fresh upload from Progress 0.
        if (job?.isActive == true || mutableState.value == UploadState.Completed) return
        mutableState.value = UploadState.Progress(0.0)
        job = viewModelScope.launch {
            // runCatching also catches coroutine cancellation, which is rethrown below, so a
            // cancelled upload neither records a status nor shows a failure.
            runCatching {
                val entity = reduceDocumentImageSizeInteractor(viewDataToEntityMapper.map(documentViewData))
                uploadDocumentUseCase(entity).collect { mutableState.value = UploadState.Progress(it) }
            }.onSuccess {
                // The cleanup interactor is optional; with none injected, nothing is cleaned up.
                documentCleanupInteractor?.cleanupResources()
                sessionStatus.setSessionStatus(SessionStatusType.SUCCESS)
                mutableState.value = UploadState.Completed
            }.onFailure { error ->
                if (error is CancellationException) throw error
                sessionStatus.setSessionStatus(errorToSessionStatusTypeMapper.map(error))
                mutableState.value = UploadState.Failed(error, errorToFailureMapper.map(error))
            }
        }
    }
}
