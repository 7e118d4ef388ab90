package com.renbelia.mobile.android.common.ui.components.utils

import java.util.Locale

/**
 * Turns a country as a document prints it (a three-letter code, a two-letter code or a demonym such
 * as the nationality field's) into its three-letter code; null when it names no known country.
 */
class CountryCodeHelper(private val demonymProvider: IDemonymProvider) {

    private val iso3Codes: Map<String, String> =
        Locale.getISOCountries().associate { it to Locale("", it).isO3Country }

    fun getIso3CountryCode(country: String?): String? {
        val value = country?.trim()?.uppercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return null
        return when {
            value in iso3Codes.values -> value
            value in iso3Codes -> iso3Codes[value]
            else -> iso3Codes.values.firstOrNull { code ->
                demonymProvider.getDemonym(code)?.uppercase(Locale.ROOT) == value
            }
        }
    }
}
