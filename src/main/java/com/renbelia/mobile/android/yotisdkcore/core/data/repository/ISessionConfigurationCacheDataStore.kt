/*
 * Writes to the configuration cache by replacing its contents with a list or deleting them.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.repository

import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration

internal interface ISessionConfigurationCacheDataStore {

    fun deleteConfigurations()

    fun saveConfigurations(configurations: List<ResourceConfiguration>)
}
