/*
 * Caches resource configurations in an injected SharedPreferences file as Gson JSON, one entry per
 * requirement id, and empties that file on delete.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data.cache

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import com.renbelia.mobile.android.yotisdkcore.core.data.model.ResourceConfiguration
import com.renbelia.mobile.android.yotisdkcore.core.data.repository.ISessionConfigurationCacheDataStore
import com.renbelia.mobile.android.yotisdkcore.core.di.ConfigurationPreferences
import javax.inject.Inject

internal class SessionConfigurationCacheDataStore @Inject constructor(
    @ConfigurationPreferences private val preferences: SharedPreferences,
    private val gson: Gson
) : ISessionConfigurationCacheDataStore {

    @SuppressLint("ApplySharedPref")
    override fun deleteConfigurations() {
        // This clears every key in the preferences file, and commit blocks until the write
        // finishes, unlike apply in saveConfigurations.
        preferences.edit().clear().commit()
    }

    /**
     * Stores each configuration as JSON under its requirement id. The changes are saved
     * asynchronously with apply.
     */
    override fun saveConfigurations(configurations: List<ResourceConfiguration>) {
        val editor = preferences.edit()
        // Configurations sharing a requirement id overwrite each other, with the last in the list
        // winning; an empty list changes nothing.
        for (configuration in configurations) {
            editor.putString(
                configuration.requirementId,
                gson.toJson(configuration)
            )
        }
        editor.apply()
    }
}
