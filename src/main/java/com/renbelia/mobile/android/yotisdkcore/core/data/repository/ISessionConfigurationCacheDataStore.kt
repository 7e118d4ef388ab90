package com.renbelia.mobile.android.yotisdkcore.core.data.repository

import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration

internal interface ISessionConfigurationCacheDataStore {

    fun deleteConfigurations()

    /**
     * The list may be null, so implementations must accept it.
     */
    fun saveConfigurations(configurations: List<ResourceConfiguration>)
}
