package com.renbelia.mobile.android.yotisdkcore.core.view.localisation

import com.renbelia.mobile.android.yotisdkcore.core.domain.country_code.Iso2CountryCodeProvider
import java.util.Locale
import javax.inject.Inject

/**
 * A country's name in the device's language; null for a code that names no country.
 */
open class LocalisedCountriesProvider @Inject constructor(private val iso2CountryCodeProvider: Iso2CountryCodeProvider) {
    open fun getLocalizedCountryName(iso3Code: String): String? =
        iso2CountryCodeProvider.getIso2CountryCode(iso3Code)?.let { Locale("", it).displayCountry }
}
