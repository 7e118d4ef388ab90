/*
 * Tests that DocumentSelectionMapper turns a document resource configuration into selection view
 * data, using the real country module and mappers rather than stubs. Each test builds a resource
 * from a preselected country and a list of countries, maps it once, and checks three things: which
 * country ends up preselected, which countries survive into the list, and which "don't have" label
 * is chosen.
 */
package com.renbelia.mobile.android.documentcapture.id.mapping

import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.selection.CaptureObjectiveTypeEntityToViewDataMapper
import com.renbelia.mobile.android.documentcapture.view.selection.CountryEntityToViewDataMapper
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.CaptureObjectiveTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.CountryEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.SupportedDocumentEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeEntityToViewDataMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The document selection's data: the preselected country is the listed one, and the "don't have"
 * option speaks of one document or of several by the preselected country's documents.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentSelectionMapperTest {

    /**
     * The module supplies both the ISO code map and the localised country provider, so country
     * names and known codes come from its own data.
     */
    private val module = CountryHelperModule()
    private val mapper = DocumentSelectionMapper(
        CountryEntityToViewDataMapper(
            module.providesLocalisedCountriesProvider(Iso2CountryCodeProvider(module.providesCountryCodesMap())),
            DocumentTypeEntityToViewDataMapper()
        ),
        CaptureObjectiveTypeEntityToViewDataMapper()
    )

    /**
     * Wraps each document type in a SupportedDocumentEntity and keeps the order the types are
     * given in, which the assertions rely on.
     */
    private fun country(iso3: String, vararg types: DocumentTypeEntity) = CountryEntity(iso3, types.map { SupportedDocumentEntity(it) })

    /**
     * Only the preselection and the country list vary between tests; the id, capture type and
     * objective stay fixed.
     */
    private fun resource(preselected: CountryEntity?, vararg countries: CountryEntity) = DocumentResourceConfigEntity(
        "doc-1", emptyList(), false, DocumentResourceConfigEntity.DocumentCaptureTypeEntity.ID_DOCUMENT,
        CaptureObjectiveTypeEntity.PROOF_OF_IDENTITY, countries.toList(), preselectedCountry = preselected
    )

    @Test
    fun preselectedCountryWithSeveralDocumentsOffersNoneOfThese() {
        val gbr = country("GBR", DocumentTypeEntity.PASSPORT, DocumentTypeEntity.DRIVING_LICENCE)
        // The preselected entity is a separate GBR object with no documents, so any documents on
        // the result must come from the listed GBR.
        val data = mapper.map(resource(CountryEntity("GBR", emptyList()), gbr, country("FRA", DocumentTypeEntity.PASSPORT)))

        // assertSame checks identity, so the preselection must resolve to the listed instance
        // rather than to a copy or to the given entity.
        assertSame(data.countries[0], data.preselectedCountry)
        assertEquals(listOf(DocumentTypeEntity.PASSPORT, DocumentTypeEntity.DRIVING_LICENCE), data.preselectedCountry!!.documents.map { it.documentType.type })
        // GBR has two documents here, so the plural "any documents" label is expected.
        assertEquals(R.string.yds_document_selection_dont_have_any_documents, data.doNotHaveDocumentsViewData.labelId)
    }

    @Test
    fun unlistedPreselectionAndUnknownCountriesAreDropped() {
        // DEU is not among the listed countries, and XXX is the code the module cannot resolve.
        val data = mapper.map(resource(CountryEntity("DEU", emptyList()), country("FRA", DocumentTypeEntity.PASSPORT), country("XXX", DocumentTypeEntity.PASSPORT)))

        assertNull(data.preselectedCountry)
        // Only FRA survives, so an unknown code is removed from the list rather than shown.
        assertEquals(listOf("FRA"), data.countries.map { it.iso3Code })
        // With no preselected country left, the singular label is expected.
        assertEquals(R.string.yds_document_selection_dont_have_document, data.doNotHaveDocumentsViewData.labelId)
    }
}
