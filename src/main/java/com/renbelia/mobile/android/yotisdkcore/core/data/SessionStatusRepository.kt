/*
 * Stores the session status as its enum name under a single preferences key and reads it back from
 * there.
 */
package com.renbelia.mobile.android.yotisdkcore.core.data

import android.content.SharedPreferences
import com.renbelia.mobile.android.yotisdkcore.core.domain.ISessionStatusRepository
import com.renbelia.mobile.android.yotisdkcore.core.domain.model.SessionStatusType
import javax.inject.Inject

/**
 * Keeps the session status where the app's side of the SDK reads it after the flow.
 */
class SessionStatusRepository @Inject constructor(private val preferences: SharedPreferences) : ISessionStatusRepository {

    /**
     * A missing key, or a stored name that matches no current constant, gives
     * SessionStatusType.default instead of failing.
     */
    override fun getSessionStatus(): SessionStatusType =
        preferences.getString(KEY_SESSION_STATUS, null)
            ?.let { name -> SessionStatusType.values().firstOrNull { it.name == name } }
            ?: SessionStatusType.default

    /**
     * apply updates the in-memory preferences at once and writes them to disk in the background.
     */
    override fun setSessionStatus(sessionStatusType: SessionStatusType) {
        preferences.edit().putString(KEY_SESSION_STATUS, sessionStatusType.name).apply()
    }

    private companion object {
        const val KEY_SESSION_STATUS = "KEY_SESSION_STATUS"
    }
}
