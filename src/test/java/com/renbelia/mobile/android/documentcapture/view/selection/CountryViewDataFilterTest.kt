/*
 * Sets the UK locale in setUp and restores the previous one in tearDown, so the English country
 * names used in queries hold. Each test inits the filter with five codes and runs queries through
 * codes().
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.yotidocs.common.text.DiacriticalMarksSanitizer
import com.renbelia.mobile.android.yotidocs.common.text.PunctuationMarksSanitizer
import com.renbelia.mobile.android.yotisdkcore.core.di.CountryHelperModule
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The country search of the document selection: by localised name, blind to accents, case and punctuation. */
class CountryViewDataFilterTest {

    /**
     * The default is captured when the instance is created, before setUp changes it, so tearDown
     * can restore it.
     */
    private val defaultLocale = Locale.getDefault()
    private lateinit var filter: CountryViewDataFilter

    @Before
    fun setUp() {
        Locale.setDefault(Locale.UK)
        val module = CountryHelperModule()
        filter = CountryViewDataFilter(
            CountryNameSanitizer(DiacriticalMarksSanitizer(), PunctuationMarksSanitizer()),
            module.providesLocalisedCountriesProvider(Iso2CountryCodeProvider(module.providesCountryCodesMap())),
            Dispatchers.Unconfined
        )
        // init fixes the list that every later filter call searches in full.
        filter.init(listOf("FRA", "CIV", "GNB", "GBR", "DEU").map { CountryViewData(it) })
    }

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    private fun codes(query: String) = runBlocking { filter.filter(query).map { it.iso3Code } }

    @Test
    fun matchesWithoutAccentsCaseOrPunctuation() {
        assertEquals(listOf("CIV"), codes("cote d'ivoire"))
        assertEquals(listOf("GNB"), codes("GUINEA BISSAU"))
        assertEquals(listOf("FRA"), codes("fr"))
    }

    @Test
    fun narrowingQueryKeepsSearchingTheFullListAfterAChange() {
        // Each query searches the whole list, not the previous result, so "germany" still finds
        // DEU after "united".
        assertEquals(listOf("GBR"), codes("united"))
        assertEquals(listOf("DEU"), codes("germany"))
        // A blank query returns all five countries.
        assertEquals(5, codes(" ").size)
    }

    @Test(expected = IllegalArgumentException::class)
    fun countryWithoutLocalisedNameAbortsTheSearch() {
        // init replaces the list with a code that has no localised name, so the following filter
        // call throws IllegalArgumentException.
        filter.init(listOf(CountryViewData("XXX")))
        codes("a")
    }
}
