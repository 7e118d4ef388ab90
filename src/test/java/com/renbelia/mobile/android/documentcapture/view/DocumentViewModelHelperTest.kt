/*
 * Tests DocumentViewModelHelper over a mostly real dependency graph. The resource repository reads
 * an empty preferences file, the scan repository and scan mapper throw if they are reached, and
 * session status reads and writes the test's own field. Each test sets the document and sends view
 * events through handleViewEvent, then reads the first value of state. The third test goes through
 * IdDocumentScanGuidelinesViewModel instead, whose factory builds the same helper on the view
 * model's own scope and handle, and it idles the main looper before reading anything.
 */
package com.renbelia.mobile.android.documentcapture.view

import android.Manifest
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.renbelia.mobile.android.commonui.UiSessionConfiguration
import com.renbelia.mobile.android.documentcapture.data.DocumentResourceConfigurationRepository
import com.renbelia.mobile.android.documentcapture.domain.DocumentFeatureErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.documentcapture.domain.IScanConfigurationRepository
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentFeatureError
import com.renbelia.mobile.android.documentcapture.domain.model.IScanConfigurationEntity
import com.renbelia.mobile.android.documentcapture.view.scan.IScanConfigurationViewData
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotidocs.common.error.YotiDocsSessionNotFoundError
import com.renbelia.mobile.android.yotisdkcore.core.data.DataErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.ErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.ObjectiveTypeDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.StateTypeToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.TaskToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.core.data.cache.ResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.data.remote.RemoteErrorToYdsErrorMapper
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.CaptureObjectiveTypeEntity
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.ApplicantProfileDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentResourceConfigurationToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.data.DocumentTypeDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.liveness.domain.DocumentCaptureProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.renbelia.mobile.android.commonui.MediaResource
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.injection.guidelines.GuidelinesViewDataMapper
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.GuidelinesEvent
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewData
import com.renbelia.mobile.android.documentcapture.id.view.guidelines.IdDocumentScanGuidelinesViewModel
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentTypeViewDataToEntityMapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList

/**
 * The capture's shared helper before the scan: the camera is asked for first, a refusal is a
 * failure that may be retried only while the system still explains, and a missing step
 * configuration fails the scan's start and marks the session.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentViewModelHelperTest {

    /**
     * This is a field so that the value the helper sets through the fake repository can be
     * asserted afterwards. It starts at SUCCESS.
     */
    private var status = SessionStatusType.SUCCESS

    /**
     * The Unconfined default runs launched work inline on the caller until it first suspends, so
     * state has settled by the time a test calls first().
     */
    private fun helper(scope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined), handle: SavedStateHandle = SavedStateHandle()): DocumentViewModelHelper {
        val context = RuntimeEnvironment.getApplication()
        val errors = DataErrorToYdsErrorMapper(RemoteErrorToYdsErrorMapper())
        // The cache reads the preferences file "empty" under resource id "doc-1", where nothing is
        // stored. The second test expects this lookup to surface YotiDocsSessionNotFoundError.
        val resources = DocumentResourceConfigurationRepository(
            ResourceConfigurationCacheDataStore(context.getSharedPreferences("empty", Context.MODE_PRIVATE), "doc-1", Dispatchers.Unconfined, Gson()),
            DocumentResourceConfigurationToEntityMapper(DocumentTypeDataToEntityMapper(), ObjectiveTypeDataToEntityMapper(),
                TaskToEntityMapper(StateTypeToEntityMapper()), ApplicantProfileDataToEntityMapper()), errors)
        // Any call to this repository throws. The second test's expected failure therefore has to
        // come from the resource lookup, before any scan configuration is fetched.
        val scan = object : IScanConfigurationRepository<IScanConfigurationEntity> {
            override suspend fun getScanConfiguration(resourceId: String, documentType: DocumentTypeEntity, countryIso3Code: String) = error("no scan without the step")
        }
        val resource = DocumentResourceConfigEntity("doc-1", emptyList(), false, DocumentResourceConfigEntity.DocumentCaptureTypeEntity.ID_DOCUMENT,
            CaptureObjectiveTypeEntity.PROOF_OF_IDENTITY, emptyList())
        val configuration = DocumentCaptureConfiguration(UiSessionConfiguration(true, false), false, resource, DocumentCaptureProperties(), true, true, true, false)
        // Reads and writes the status field, so session changes made by the helper can be seen
        // directly by the test.
        val sessionStatus = SessionStatus(object : ISessionStatusRepository {
            override fun getSessionStatus() = status
            override fun setSessionStatus(sessionStatusType: SessionStatusType) { status = sessionStatusType }
        })
        // The failure mapper wraps the throwable unchanged, so failure.throwable can be compared
        // as is. The session-status mapper is the real one, so the second test can work out its
        // expected value with ErrorToSessionStatusTypeMapper.
        return DocumentViewModelHelper(scope, handle, resources, scan, sessionStatus, configuration,
            object : Mapper<Throwable, YdsFailure> { override fun map(from: Throwable) = YdsFailure(throwable = from) },
            object : Mapper<IScanConfigurationEntity, IScanConfigurationViewData> { override fun map(from: IScanConfigurationEntity) = error("no scan") },
            DocumentFeatureErrorToSessionStatusTypeMapper(ErrorToSessionStatusTypeMapper()))
    }

    @Test
    fun cameraIsAskedForFirstAndARefusalWithoutRationaleMayNotBeRetried() = runBlocking {
        val helper = helper()
        // The scan's lookups take a document type and an ISO3 country code, so both tests set
        // PASSPORT and GBR before sending any event.
        helper.setDocumentData(DocumentTypeEntity.PASSPORT, "GBR")

        helper.handleViewEvent(DocumentViewEvent.StartScan(true))
        // Starting the scan first leaves the helper waiting for the camera permission, before any
        // configuration is loaded.
        assertEquals(DocumentViewModelHelper.State.PermissionRequestPending(Manifest.permission.CAMERA), helper.state.first())

        // The false flag is carried into the failure type and also leaves isRetryAllowed false, as
        // the next two assertions check.
        helper.handleViewEvent(DocumentViewEvent.CameraPermissionsDenied(false))
        val failure = (helper.state.first() as DocumentViewModelHelper.State.Failure).failure
        assertEquals(DocumentFeatureFailureType.CameraPermissionFailureType(false), failure.type)
        assertFalse(failure.isRetryAllowed)
    }

    @Test
    fun withoutTheStepsConfigurationTheScanFailsAndTheSessionIsMarked() = runBlocking {
        val helper = helper()
        helper.setDocumentData(DocumentTypeEntity.PASSPORT, "GBR")

        // Granting the permission goes straight on to loading the step configuration, which finds
        // nothing in the empty cache.
        helper.handleViewEvent(DocumentViewEvent.CameraPermissionGranted)
        val failure = (helper.state.first() as DocumentViewModelHelper.State.Failure).failure
        // The repository error arrives wrapped in DocumentResourceConfigError, and the comparison
        // relies on equals for both error types.
        assertEquals(DocumentFeatureError.DocumentResourceConfigError(YotiDocsSessionNotFoundError()), failure.throwable)
        // The expected status is mapped from the inner error, not from the wrapper.
        // DocumentFeatureErrorToSessionStatusTypeMapper must therefore reach the same status the
        // core mapper gives for session-not-found.
        assertEquals(ErrorToSessionStatusTypeMapper().map(YotiDocsSessionNotFoundError()), status)
    }

    @Test
    fun guidelinesScreenShowsTheDocumentsGuidelinesThenAsksForTheCamera() {
        // The factory passes the view model's own scope and handle through to helper(), so the
        // helper's work runs in the view model's scope.
        val viewModel = IdDocumentScanGuidelinesViewModel(object : DocumentViewModelHelperFactory {
            override fun create(owner: CoroutineScope, savedStateHandle: SavedStateHandle) = helper(owner, savedStateHandle)
        }, DocumentTypeViewDataToEntityMapper(), GuidelinesViewDataMapper())
        viewModel.setSavedStateHandle(SavedStateHandle())
        // PASSPORT in GBR reaches the helper through the real view-data-to-entity mapper.
        viewModel.selectDocumentType(DocumentTypeViewData(DocumentTypeEntity.PASSPORT, false), "GBR")
        viewModel.onViewEvent(DocumentViewEvent.StartScan(true))
        // Work queued on Robolectric's paused main looper runs only once the looper is idled, so
        // this has to happen before the flows are read.
        shadowOf(Looper.getMainLooper()).idle()

        val guidelines = runBlocking { viewModel.viewStateFlow.first() }
        // The last argument is computed from PASSPORT itself, so the assertion holds whatever that
        // guidance flag is.
        assertEquals(GuidelinesEvent.ShowGuidelines(IdDocumentScanGuidelinesViewData(R.string.yds_document_capture_guidelines_header_scan,
            MediaResource(MediaResource.MediaType.IMAGE, R.drawable.yds_id_document_capture_guidance), DocumentTypeEntity.PASSPORT.requiresDocumentInFrameGuidance())), guidelines)
        // take(2) ends the collection after two effects, which lets runBlocking return. The list
        // order also fixes the sequence: the loading indicator is hidden before the camera is
        // requested.
        val effects = runBlocking { viewModel.sideEffectsFlow.take(2).toList() }
        assertEquals(listOf(DocumentSideEffect.HideCtaLoading, DocumentSideEffect.RequestPermission(Manifest.permission.CAMERA)), effects)
    }
}
