/*
 * Holds the steps that the capture's screens share before the scan and publishes them as one state
 * flow. A screen first stores the chosen document and country with setDocumentData, then passes
 * its view events to handleViewEvent. Starting the scan either asks for the camera permission or
 * loads the resource and scan configurations, and the load ends in a pending navigation to the
 * scan or in a failure. The document data lives in the saved state handle, so it survives the
 * process being recreated.
 */
package com.renbelia.mobile.android.documentcapture.view

import android.Manifest
import androidx.lifecycle.SavedStateHandle
import com.renbelia.mobile.android.commons.functional.Either
import com.renbelia.mobile.android.commons.navigation.NavigationEvent
import com.renbelia.mobile.android.documentcapture.domain.DocumentFeatureErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.documentcapture.domain.IScanConfigurationRepository
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentFeatureError
import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotisdkcore.core.data.ResourceConfigurationRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The part the capture's screens share before the scan: the chosen document (kept in the saved
 * state), the camera permission, and the scan configuration that the scan starts with.
 */
class DocumentViewModelHelper(
    private val scope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
    private val resourceConfigurationRepository: ResourceConfigurationRepository<DocumentResourceConfigEntity>,
    private val scanConfigurationRepository: IScanConfigurationRepository<IScanConfigurationEntity>,
    private val sessionStatus: SessionStatus,
    private val documentCaptureConfiguration: DocumentCaptureConfiguration,
    private val failureMapper: Mapper<Throwable, YdsFailure>,
    private val scanConfigurationMapper: Mapper<IScanConfigurationEntity, IScanConfigurationViewData>,
    private val documentFeatureErrorToSessionStatusTypeMapper: DocumentFeatureErrorToSessionStatusTypeMapper
) {

    /**
     * What the owning screen acts on: Successful is idle, LoadingData covers a running load, and
     * the two pending states ask the screen to navigate or to request a permission.
     */
    sealed class State {
        object Successful : State()
        object LoadingData : State()
        data class Failure(val failure: YdsFailure) : State()
        data class NavigationPending(val navigationEvent: NavigationEvent) : State()
        data class PermissionRequestPending(val permission: String) : State()
    }

    /**
     * Starts idle. A StateFlow drops an assignment equal to its current value, so two equal
     * Failure values in a row emit once; the Successful set by FailureDismissed in between lets
     * the next failure show.
     */
    private val mutableState = MutableStateFlow<State>(State.Successful)
    val state: Flow<State> = mutableState

    /**
     * Must be called before a StartScan or CameraPermissionGranted event, because the load reads
     * both values back and does nothing while either is missing.
     */
    fun setDocumentData(documentType: DocumentTypeEntity, countryIso3Code: String) {
        savedStateHandle[KEY_DOCUMENT_TYPE] = documentType
        savedStateHandle[KEY_COUNTRY] = countryIso3Code
    }

    /**
     * StartScan with shouldRequestCamera true only asks for the camera. The screen reports the
     * answer as CameraPermissionGranted, which then loads, or as CameraPermissionsDenied, which
     * becomes the camera failure carrying the rationale flag.
     */
    fun handleViewEvent(viewEvent: DocumentViewEvent) {
        when (viewEvent) {
            is DocumentViewEvent.StartScan ->
                if (viewEvent.shouldRequestCamera) mutableState.value = State.PermissionRequestPending(Manifest.permission.CAMERA)
                else loadScanConfiguration()
            DocumentViewEvent.CameraPermissionGranted -> loadScanConfiguration()
            is DocumentViewEvent.CameraPermissionsDenied -> mutableState.value = State.Failure(
                YdsFailure(DocumentFeatureFailureType.CameraPermissionFailureType(viewEvent.shouldShowRationale), viewEvent.shouldShowRationale)
            )
            is DocumentViewEvent.FailureDismissed -> mutableState.value = State.Successful
        }
    }

    /**
     * Loads in two steps and wraps each step's failure in its own error type, so the failure
     * mapper can tell them apart. The resource configuration gives the requirement id, and that
     * id, together with the stored document type and country, picks the scan configuration.
     */
    private fun loadScanConfiguration() {
        val documentType = savedStateHandle.get<DocumentTypeEntity>(KEY_DOCUMENT_TYPE) ?: return
        val countryIso3Code = savedStateHandle.get<String>(KEY_COUNTRY) ?: return
        // Set before the launch so that the screen can show progress; a missing document type or
        // country returns earlier and leaves the state unchanged.
        mutableState.value = State.LoadingData
        scope.launch {
            val result: Either<Throwable, IScanConfigurationEntity> = when (val resource = resourceConfigurationRepository.getResourceConfiguration()) {
                is Either.Failure -> Either.Failure(DocumentFeatureError.DocumentResourceConfigError(resource.failResult))
                is Either.Success -> when (val scan = scanConfigurationRepository.getScanConfiguration(resource.successResult.requirementId, documentType, countryIso3Code)) {
                    is Either.Failure -> Either.Failure(DocumentFeatureError.DocumentScanConfigError(scan.failResult))
                    is Either.Success -> scan
                }
            }
            // Either way the state leaves LoadingData: a success becomes a pending navigation
            // carrying the mapped scan configuration.
            mutableState.value = when (result) {
                is Either.Success -> State.NavigationPending(
                    DocumentNavigationEvent.NavigateToScan(scanConfigurationMapper.map(result.successResult))
                )
                is Either.Failure -> {
                    // The session status is recorded from the same error before the failure state
                    // is published.
                    sessionStatus.setSessionStatus(documentFeatureErrorToSessionStatusTypeMapper.map(result.failResult))
                    State.Failure(failureMapper.map(result.failResult))
                }
            }
        }
    }

    private companion object {
        const val KEY_DOCUMENT_TYPE = "document_type"
        const val KEY_COUNTRY = "country_iso3_code"
    }
}
