package com.renbelia.mobile.android.common.ui.components.utils

/**
 * The adjective for a country's people ("French" for FRA), or null when none is known.
 */
interface IDemonymProvider {
    fun getDemonym(iso3Code: String): String?
}
