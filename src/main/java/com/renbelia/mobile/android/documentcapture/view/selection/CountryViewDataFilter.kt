/*
 * Filters countries by whether a country's sanitized localised name contains the sanitized query.
 * init must supply the full list before filter runs. filter remembers the last query and its
 * result, so a repeated query is answered from that cache. A query that extends the previous one
 * narrows the previous result instead of the full list, and the matching runs in the injected
 * computation context.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import javax.inject.Inject
import kotlinx.coroutines.withContext
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.ForComputation
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider
import kotlin.coroutines.CoroutineContext

class CountryViewDataFilter @Inject constructor(
    private val countryNameSanitizer: CountryNameSanitizer,
    private val localisedCountriesProvider: LocalisedCountriesProvider,
    @ForComputation private val coroutineContext: CoroutineContext
) {

    private var filteredCountries: List<CountryViewData> = emptyList()
    /**
     * Set only by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var allCountries: List<CountryViewData>
    private var lastQuery: String = ""

    private fun setFilterState(countries: List<CountryViewData>, query: String) {
        filteredCountries = countries
        lastQuery = query
    }

    fun init(countries: List<CountryViewData>) {
        this.allCountries = countries
    }

    suspend fun filter(query: String): List<CountryViewData> {
        if (query.isBlank()) {
            setFilterState(allCountries, query)
            return allCountries
        }
        if (query == lastQuery) {
            return filteredCountries
        }

        // A query that extends the previous one only needs to search the previous result
        val searchSet = if (lastQuery.isBlank() || !query.startsWith(lastQuery)) {
            allCountries
        } else {
            filteredCountries
        }

        val sanitizedQuery = countryNameSanitizer.sanitize(query)

        return withContext(coroutineContext) {
            // A country with no localised name aborts the whole filter with
            // IllegalArgumentException and leaves the cached query and result unchanged.
            searchSet.filter { countryViewData ->
                val localisedCountryName = localisedCountriesProvider.getLocalizedCountryName(countryViewData.iso3Code)
                    ?: throw IllegalArgumentException("Localized country name must not be null!")
                val sanitizedCountryName = countryNameSanitizer.sanitize(localisedCountryName)
                sanitizedCountryName.contains(
                    sanitizedQuery
                )
            }.also {
                setFilterState(it, query)
            }
        }
    }
}
