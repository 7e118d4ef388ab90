/*
 * Carries the educational screen's inputs from the navigation call to its view model. toBundle
 * writes them under fixed keys and fromSavedStateHandle reads them back from the same keys, so
 * both sides must change together. The document's displayed name is derived from its type.
 */
package com.renbelia.mobile.android.documentcapture.view.educational

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.selection.CaptureObjectiveTypeViewData
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentViewData
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity

/**
 * What the document's educational screen is opened with: the chosen document, its country and the
 * capture's objective.
 */
data class DocumentEducationalArguments(
    val documentViewData: DocumentViewData,
    val countryIso3Code: String,
    val objective: CaptureObjectiveTypeViewData
) {
    /** The document's name as the screen words it. */
    @get:StringRes
    val documentName: Int
        get() = when (documentViewData.documentType.type) {
            // Both driving licence types share one name; any type not listed here falls back to
            // the generic identity-document name.
            DocumentTypeEntity.PASSPORT -> R.string.yds_document_name_passport
            DocumentTypeEntity.DRIVING_LICENCE, DocumentTypeEntity.PAPER_DRIVING_LICENCE -> R.string.yds_document_name_driving_licence
            DocumentTypeEntity.NATIONAL_ID -> R.string.yds_document_name_national_id
            DocumentTypeEntity.RESIDENCE_PERMIT -> R.string.yds_document_name_residence_permit
            else -> R.string.yds_document_name_identity_document
        }

    /**
     * The document goes in as a Parcelable and the objective as a Serializable; the country is a
     * plain string.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable(ARG_DOCUMENT, documentViewData)
        putString(ARG_COUNTRY, countryIso3Code)
        putSerializable(ARG_OBJECTIVE, objective)
    }

    companion object {
        private const val ARG_DOCUMENT = "documentViewData"
        private const val ARG_COUNTRY = "countryIso3Code"
        private const val ARG_OBJECTIVE = "objective"

        /**
         * Throws IllegalArgumentException if any of the three values is absent, so the handle must
         * hold the entries that toBundle wrote.
         */
        fun fromSavedStateHandle(handle: SavedStateHandle) = DocumentEducationalArguments(
            requireNotNull(handle[ARG_DOCUMENT]), requireNotNull(handle[ARG_COUNTRY]), requireNotNull(handle[ARG_OBJECTIVE])
        )
    }
}
