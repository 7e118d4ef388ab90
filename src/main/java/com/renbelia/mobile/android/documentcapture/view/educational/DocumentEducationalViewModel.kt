/*
 * Holds the educational screen's arguments and view data, which are built once the saved state
 * handle is handed over, and turns the not-owned choice into a failure for the screen to show. The
 * dialog lookup and the confirmation both use the same not-owned error. The lookup only finds the
 * dialog's text; the confirmation records the session status and publishes the failure.
 */
package com.renbelia.mobile.android.documentcapture.view.educational

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renbelia.mobile.android.commonui.SavedStateHandleHolder
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentFeatureError
import com.renbelia.mobile.android.documentcapture.domain.DocumentFeatureErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureFailureType
import com.renbelia.mobile.android.documentcapture.view.selection.DoNotHaveDocumentsDialogViewData
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chosen document's educational screen: its view data from the screen's arguments; not owning
 * the document (once the user confirms it) ends the capture with the not-owned failure.
 */
internal class DocumentEducationalViewModel(
    private val argumentsMapper: DocumentEducationalArgumentsToViewDataMapper,
    private val sessionStatus: SessionStatus,
    private val failureMapper: Mapper<Throwable, YdsFailure>,
    private val documentFeatureErrorToSessionStatusTypeMapper: DocumentFeatureErrorToSessionStatusTypeMapper,
    private val configuration: DocumentCaptureConfiguration
) : ViewModel(), SavedStateHandleHolder {

    /**
     * Set only by setSavedStateHandle; reading it or viewData before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: DocumentEducationalArguments
        private set

    lateinit var viewData: DocumentEducationalViewData
        private set

    /**
     * Null means there is nothing to show; the screen clears the failure through onFailureShown
     * after showing it.
     */
    private val mutableFailure = MutableStateFlow<YdsFailure?>(null)
    val failure: StateFlow<YdsFailure?> = mutableFailure

    val isDoNotHaveDocumentOptionEnabled: Boolean
        get() = configuration.isDoNotHaveDocumentOptionEnabled

    override fun setSavedStateHandle(savedStateHandle: SavedStateHandle) {
        arguments = DocumentEducationalArguments.fromSavedStateHandle(savedStateHandle)
        viewData = argumentsMapper.map(arguments)
    }

    /** The question asked before the capture ends: the feature's not-owned failure names it. */
    fun doNotHaveDocumentsDialog(): DoNotHaveDocumentsDialogViewData? =
        (failureMapper.map(DocumentFeatureError.DocumentNotOwnedError).type as? DocumentFeatureFailureType.DocumentNotOwnedFailureType)
            ?.let { DoNotHaveDocumentsDialogViewData(it.modalDescriptionId) }

    /**
     * Records the session status before the failure is published for the screen.
     */
    fun onDoNotHaveDocumentsConfirmed() {
        val error = DocumentFeatureError.DocumentNotOwnedError
        sessionStatus.setSessionStatus(documentFeatureErrorToSessionStatusTypeMapper.map(error))
        mutableFailure.value = failureMapper.map(error)
    }

    /**
     * Without this reset, a second confirmation would set an equal failure, and the StateFlow
     * would not emit it again.
     */
    fun onFailureShown() {
        mutableFailure.value = null
    }
}
