/*
 * Converts the document resource configuration into view data for the document selection screen.
 * Countries are mapped once through the injected country mapper. The preselected country is then
 * looked up in that mapped list, so its view data and documents come from the same objects shown
 * in the list. The objective goes through its own mapper, while the title and the
 * country-not-listed option use fixed string resources.
 */
package com.renbelia.mobile.android.documentcapture.id.mapping

import com.renbelia.mobile.android.common.ui.widgets.CompoundTextResource
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.view.DocumentScreen
import com.renbelia.mobile.android.documentcapture.view.selection.CaptureObjectiveTypeEntityToViewDataMapper
import com.renbelia.mobile.android.documentcapture.view.selection.CountryEntityToViewDataMapper
import com.renbelia.mobile.android.documentcapture.view.selection.CountryNotListedViewData
import com.renbelia.mobile.android.documentcapture.view.selection.CountryViewData
import com.renbelia.mobile.android.documentcapture.view.selection.DoNotHaveDocumentsViewData
import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionViewData
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import javax.inject.Inject

/**
 * Mapper to transform [DocumentResourceConfigEntity] to [DocumentSelectionViewData]
 */
internal class DocumentSelectionMapper @Inject constructor(
    private val countryEntityToViewDataMapper: CountryEntityToViewDataMapper,
    private val objectiveTypeEntityToViewDataMapper: CaptureObjectiveTypeEntityToViewDataMapper
) : Mapper<DocumentResourceConfigEntity, DocumentSelectionViewData> {
    override fun map(from: DocumentResourceConfigEntity): DocumentSelectionViewData {
        val countries: List<CountryViewData> = countryEntityToViewDataMapper.mapList(from.countries)
        // This is matched by ISO3 code, and the first country in list order wins. It is null when
        // no mapped country shares the preselected country's code.
        val preselectedCountryDocuments =
            countries.firstOrNull { it.iso3Code == from.preselectedCountry?.iso3Code }
        // With no preselected match, the no-documents option gets an empty document list rather
        // than null.
        return DocumentSelectionViewData(
            title = CompoundTextResource(R.string.yds_document_selection_header),
            objective = objectiveTypeEntityToViewDataMapper.map(from.objective),
            preselectedCountry = preselectedCountryDocuments,
            countries = countries,
            notListedCountry = CountryNotListedViewData(R.string.yds_country_selection_option_country_isnt_listed),
            doNotHaveDocumentsViewData = DoNotHaveDocumentsViewData(
                screen = DocumentScreen.DOCUMENT_SELECTION,
                documents = preselectedCountryDocuments?.documents.orEmpty()
            )
        )
    }
}
