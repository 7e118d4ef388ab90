package com.renbelia.mobile.android.yotisdkcore.core.domain.country_code

import javax.inject.Inject

/**
 * The ISO 3166 two-letter code of a country given by its three-letter code.
 */
class Iso2CountryCodeProvider @Inject constructor(private val countryCodes: Map<String, String>) {
    fun getIso2CountryCode(iso3Code: String): String? = countryCodes[iso3Code.uppercase()]
}
