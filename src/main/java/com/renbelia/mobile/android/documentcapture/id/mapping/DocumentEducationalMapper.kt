/*
 * Builds the view data for a document's educational screen from its arguments. A demonym is looked
 * up by the country's ISO3 code through the injected provider and decides which heading is used.
 * An optional details line is added only when the document carries a date requirement. The
 * screen's no-documents option lists just this single document.
 */
package com.renbelia.mobile.android.documentcapture.id.mapping

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider
import com.renbelia.mobile.android.common.ui.widgets.CompoundTextResource
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.view.DocumentScreen
import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalArguments
import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalArgumentsToViewDataMapper
import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalViewData
import com.renbelia.mobile.android.documentcapture.view.selection.DoNotHaveDocumentsViewData
import com.renbelia.mobile.android.yotisdkcore.core.di.YdsDemonymProvider
import javax.inject.Inject

/**
 * Mapper for [DocumentEducationalViewData]
 */
internal class DocumentEducationalMapper @Inject constructor(
    @YdsDemonymProvider private val demonymProvider: IDemonymProvider
) : DocumentEducationalArgumentsToViewDataMapper {

    override fun map(from: DocumentEducationalArguments): DocumentEducationalViewData {
        val documentType = from.documentViewData.documentType
        val demonym = demonymProvider.getDemonym(from.countryIso3Code)

        // The plain heading is used when the document type already implies nationality or no
        // demonym is found. Otherwise the demonym heading takes two args in order, demonym then
        // document name; the plain one takes only the name.
        val title = if (documentType.implicitNationality || demonym == null) {
            CompoundTextResource(
                resId = R.string.yds_document_education_header,
                args = listOf(CompoundTextResource.StringResId(from.documentName))
            )
        } else {
            CompoundTextResource(
                resId = R.string.yds_document_education_demonym_header,
                args = listOf(
                    demonym,
                    CompoundTextResource.StringResId(from.documentName)
                )
            )
        }
        // This is null when there is no date requirement, so the screen then has no details line;
        // otherwise the requirement's date fills the description.
        val details = from.documentViewData.dateFromRequirement?.let {
            CompoundTextResource(
                resId = R.string.yds_document_issue_date_single_document_description,
                args = listOf(it.date)
            )
        }

        // The document view data and objective pass through unchanged from the arguments.
        return DocumentEducationalViewData(
            title = title,
            details = details,
            documentViewData = from.documentViewData,
            objective = from.objective,
            doNotHaveDocumentsViewData = DoNotHaveDocumentsViewData(
                DocumentScreen.DOCUMENT_EDUCATIONAL,
                listOf(from.documentViewData)
            )
        )
    }
}
