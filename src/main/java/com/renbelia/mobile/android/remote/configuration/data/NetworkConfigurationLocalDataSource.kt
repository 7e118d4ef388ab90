/*
 * Stores each NetworkConfiguration as a JSON string in SharedPreferences, keyed by its session id,
 * and runs every read and write on the injected I/O context. Saving again under the same session
 * id replaces the earlier entry.
 */
package com.renbelia.mobile.android.remote.configuration.data

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import com.renbelia.mobile.android.remote.configuration.data.model.NetworkConfiguration
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.ForIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class NetworkConfigurationLocalDataSource @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    @ForIo private val ioContext: CoroutineContext = Dispatchers.IO
) {

    @SuppressLint("ApplySharedPref")
    suspend fun clearNetworkConfigurations() {
        withContext(ioContext) {
            // commit() blocks until written, which is acceptable because this runs on the I/O
            // context; clear() removes every key in this SharedPreferences instance.
            sharedPreferences.edit().clear().commit()
        }
    }

    suspend fun getNetworkConfiguration(sessionId: String): NetworkConfiguration? {
        return withContext(ioContext) {
            // An unknown session id yields null, so Gson parses only existing entries.
            sharedPreferences.getString(sessionId, null)?.let {
                gson.fromJson(
                    it,
                    NetworkConfiguration::class.java
                )
            }
        }
    }

    suspend fun saveNetworkConfiguration(configuration: NetworkConfiguration) {
        withContext(ioContext) {
            // apply() updates memory at once and writes to disk later, so a following read sees
            // the new value.
            sharedPreferences.edit()
                .putString(configuration.sessionId, gson.toJson(configuration)).apply()
        }
    }
}
