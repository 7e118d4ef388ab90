package com.renbelia.mobile.android.yotisdkcore.core.di

import com.renbelia.mobile.android.common.ui.components.utils.IDemonymProvider

class CountryHelperModule {
    /**
     * The app gives no demonyms of its own.
     */
    fun providesExternalDemonymProvider(): IDemonymProvider = object : IDemonymProvider {
        override fun getDemonym(iso3Code: String): String? = null
    }

    fun providesYdsDemonymProvider(externalDemonymProvider: IDemonymProvider): IDemonymProvider =
        YdsDemonymProvider(externalDemonymProvider)
}

/**
 * The app's demonym first; none when the app knows none.
 */
class YdsDemonymProvider(private val external: IDemonymProvider) : IDemonymProvider {
    override fun getDemonym(iso3Code: String): String? = external.getDemonym(iso3Code)
}
