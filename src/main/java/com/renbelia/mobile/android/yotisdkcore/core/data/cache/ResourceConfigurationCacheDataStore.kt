package com.renbelia.mobile.android.yotisdkcore.core.data.cache

import android.content.SharedPreferences
import com.google.gson.Gson
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.IResourceConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.di.ConfigurationPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Reads the configuration of one resource (the feature's requirement id) from the cache that
 * SessionConfigurationCacheDataStore fills when the step tracker loads the session.
 */
internal class ResourceConfigurationCacheDataStore @Inject constructor(
    @ConfigurationPreferences private val preferences: SharedPreferences,
    private val requirementId: String,
    private val ioContext: CoroutineContext,
    private val gson: Gson
) : IResourceConfigurationCacheDataStore {

    override suspend fun getResourceConfiguration(): ResourceConfiguration? = withContext(ioContext) {
        preferences.getString(requirementId, null)?.let { gson.fromJson(it, ResourceConfiguration::class.java) }
    }
}
