/*
 * Gives read access to a cached resource configuration, or null when none is available.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.repository

import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration

internal interface IResourceConfigurationCacheDataStore {

    suspend fun getResourceConfiguration(): ResourceConfiguration?
}
