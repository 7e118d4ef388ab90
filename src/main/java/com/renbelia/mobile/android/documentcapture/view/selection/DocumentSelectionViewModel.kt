package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.commons.navigation.NavigationViewModel
import com.renbelia.mobile.android.documentcapture.domain.DocumentFeatureErrorToSessionStatusTypeMapper
import com.renbelia.mobile.android.documentcapture.domain.model.DocumentFeatureError
import com.renbelia.mobile.android.documentcapture.view.DocumentFeatureFailureType
import com.renbelia.mobile.android.documentcapture.view.DocumentScreen
import com.renbelia.mobile.android.documentcapture.view.DocumentViewModelHelperFactory
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotidocs.common.error.YdsFailure
import com.renbelia.mobile.android.yotidocs.common.test.EspressoOpen
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatus
import com.renbelia.mobile.android.yotisdkcore.core.view.DocumentCaptureConfiguration
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The document selection: the step's countries and, for the chosen country, its documents. Choosing
 * the country opens the country screen; choosing a document moves on to that document's screens.
 */
@EspressoOpen
internal class DocumentSelectionViewModel @Inject constructor(
    private val documentViewModelHelperFactory: DocumentViewModelHelperFactory,
    private val sessionStatus: SessionStatus,
    resourceConfigMapper: Mapper<DocumentResourceConfigEntity, DocumentSelectionViewData>,
    private val documentTypeViewDataToEntityMapper: DocumentTypeViewDataToEntityMapper,
    private val failureMapper: Mapper<Throwable, YdsFailure>,
    private val documentFeatureErrorToSessionStatusTypeMapper: DocumentFeatureErrorToSessionStatusTypeMapper,
    documentCaptureConfiguration: DocumentCaptureConfiguration
) : NavigationViewModel() {

    val viewData: DocumentSelectionViewData = resourceConfigMapper.map(documentCaptureConfiguration.resourceConfiguration)

    private val mutableSelectedCountry = MutableStateFlow(viewData.preselectedCountry)
    val selectedCountry: StateFlow<CountryViewData?> = mutableSelectedCountry

    fun onCountryClicked() {
        sendCoordinatorEvent(
            DocumentSelectionNavigationEvent.NavigateToCountrySelection(viewData.countries, viewData.notListedCountry, mutableSelectedCountry.value)
        )
    }

    private val mutableFailure = MutableStateFlow<YdsFailure?>(null)
    /** A failure that ends the capture (shown once: the screen consumes it). */
    val failure: StateFlow<YdsFailure?> = mutableFailure

    /**
     * The country screen's confirmed option: a listed country shows its documents; "not listed"
     * means no document can be given, which the session's status records.
     */
    fun onCountryConfirmed(option: CountrySelectionOptionViewData) {
        if (option is CountryViewData) mutableSelectedCountry.value = option
        else if (option is CountryNotListedViewData) fail(DocumentFeatureError.DocumentCountryNotListedError)
    }

    val isDoNotHaveDocumentOptionEnabled: Boolean = documentCaptureConfiguration.isDoNotHaveDocumentOptionEnabled

    /** The "don't have the documents" option's label for the chosen country's documents. */
    fun doNotHaveDocumentsLabel(country: CountryViewData?): Int =
        DoNotHaveDocumentsViewData(DocumentScreen.DOCUMENT_SELECTION, country?.documents.orEmpty()).labelId

    /** The question the option asks before it ends the capture: the feature's not-owned failure names it. */
    fun doNotHaveDocumentsDialog(): DoNotHaveDocumentsDialogViewData? =
        (failureMapper.map(DocumentFeatureError.DocumentNotOwnedError).type as? DocumentFeatureFailureType.DocumentNotOwnedFailureType)
            ?.let { DoNotHaveDocumentsDialogViewData(it.modalDescriptionId) }

    fun onDoNotHaveDocumentsConfirmed() = fail(DocumentFeatureError.DocumentNotOwnedError)

    fun onFailureShown() {
        mutableFailure.value = null
    }

    private fun fail(error: Throwable) {
        sessionStatus.setSessionStatus(documentFeatureErrorToSessionStatusTypeMapper.map(error))
        mutableFailure.value = failureMapper.map(error)
    }

    fun onDocumentSelected(document: DocumentViewData) {
        val country = mutableSelectedCountry.value ?: return
        sendCoordinatorEvent(DocumentSelectionNavigationEvent.NavigateToDocumentEducational(document, country.iso3Code, viewData.objective))
    }
}
