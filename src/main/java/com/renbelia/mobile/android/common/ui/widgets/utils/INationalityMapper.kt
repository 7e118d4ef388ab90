/*
 * Contract that maps a country code to a nationality text, optionally for a given locale.
 */
package com.renbelia.mobile.android.common.ui.widgets.utils

import java.util.Locale

@Deprecated("")
interface INationalityMapper {

    fun getNationality(countryCode: String, locale: Locale? = null): String
}
