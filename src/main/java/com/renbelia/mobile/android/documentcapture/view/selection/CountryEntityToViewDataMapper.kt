/*
 * Turns country entries from the document resource configuration into country view data and drops
 * any country that the localised countries provider has no name for. mapList runs map over each
 * entry and keeps only the non-null results. map builds a country from its ISO3 code and its
 * supported documents. Each document's type goes through the injected document type mapper, and
 * its requirements go through mapDocumentRequirements.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import javax.inject.Inject

internal class CountryEntityToViewDataMapper @Inject constructor(
    private val localisedCountriesProvider: LocalisedCountriesProvider,
    private val documentTypeMapper: DocumentTypeEntityToViewDataMapper,
) : Mapper<DocumentResourceConfigEntity.CountryEntity, CountryViewData?> {

    /**
     * Input order is kept. For example, three entries where only the middle one has no localised
     * name give a two-item list of the first and third.
     */
    fun mapList(from: List<DocumentResourceConfigEntity.CountryEntity>): List<CountryViewData> =
        mutableListOf<CountryViewData>().apply {
            from.forEach { countryEntity ->
                map(countryEntity)?.let { add(it) }
            }
        }

    override fun map(from: DocumentResourceConfigEntity.CountryEntity): CountryViewData? {
        val iso3Code = from.iso3Code
        return CountryViewData(
            iso3Code,
            from.supportedDocuments.map {
                DocumentViewData(
                    documentTypeMapper.map(it.documentType),
                    mapDocumentRequirements(it.documentRequirements)
                )
            }
        ).takeIf {
            // The view data is fully built before this check, and the check looks only at the ISO3
            // code, so documents do not affect whether a country is dropped.
            localisedCountriesProvider.getLocalizedCountryName(from.iso3Code) != null
        }
    }

    private fun mapDocumentRequirements(
        set: Set<DocumentResourceConfigEntity.DocumentRequirementEntity>
    ): Set<DocumentRequirementViewData> =
        mutableSetOf<DocumentRequirementViewData>().apply {
            // The results go into a set, so requirements that are equal after conversion collapse
            // into one entry.
            set.forEach {
                add(
                    when (it) {
                        is DocumentResourceConfigEntity.DocumentRequirementEntity.DateFromEntity -> {
                            DocumentRequirementViewData.DateFromViewData(it.date)
                        }
                    }
                )
            }
        }
}
