/*
 * Provides the country helpers: demonym providers, a map from three-letter to two-letter codes, a
 * CountryCodeHelper and a LocalisedCountriesProvider. The map keys each platform country by its
 * three-letter code, so "FRA" maps to "FR". Iso2CountryCodeProvider looks codes up in this map.
 */
package com.renbelia.mobile.android.yotisdkcore.core.di

import com.renbelia.mobile.android.common.ui.components.utils.CountryCodeHelper
import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider
import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider
import com.renbelia.mobile.android.yotisdkcore.core.view.localisation.LocalisedCountriesProvider
import java.util.Locale

class CountryHelperModule {
    /**
     * The app gives no demonyms of its own.
     */
    fun providesExternalDemonymProvider(): IDemonymProvider = object : IDemonymProvider {
        // Returns null for every code, so the app adds no demonyms.
        override fun getDemonym(iso3Code: String): String? = null
    }

    /**
     * Wraps the given provider, and the result answers exactly what that provider answers.
     */
    fun providesYdsDemonymProvider(externalDemonymProvider: IDemonymProvider): IDemonymProvider =
        ExternalFirstDemonymProvider(externalDemonymProvider)

    /**
     * Three-letter to two-letter country codes, for every country the platform knows.
     */
    fun providesCountryCodesMap(): Map<String, String> =
        Locale.getISOCountries().associateBy { Locale("", it).isO3Country }

    /**
     * The helper takes its demonyms from whichever provider is passed in.
     */
    fun providesCountryCodeHelper(demonymProvider: IDemonymProvider): CountryCodeHelper = CountryCodeHelper(demonymProvider)

    /**
     * Country names come from the two-letter code that the given provider finds.
     */
    fun providesLocalisedCountriesProvider(iso2CountryCodeProvider: Iso2CountryCodeProvider): LocalisedCountriesProvider =
        LocalisedCountriesProvider(iso2CountryCodeProvider)
}

/**
 * The app's demonym first; none when the app knows none.
 */
class ExternalFirstDemonymProvider(private val external: IDemonymProvider) : IDemonymProvider {
    override fun getDemonym(iso3Code: String): String? = external.getDemonym(iso3Code)
}
